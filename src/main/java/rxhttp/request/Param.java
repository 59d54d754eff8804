/*
 * Collects the URL, method, headers and tags of one request, then builds an OkHttp Request through
 * RequestBodies.buildRequest. Each instance copies the global cache strategy when it is
 * constructed, so later RxHttp.initCache calls do not change it.
 */
package rxhttp.request;

import rxhttp.RxHttp;
import rxhttp.body.RequestBodies;
import rxhttp.core.cache.CacheStrategy;
import rxhttp.core.request.RequestData;

import okhttp3.CacheControl;
import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * 请求参数：url、请求方法、请求头、tag及缓存策略
 */
public abstract class Param implements RequestData {

    private String url;
    private final Method method;
    private final Headers.Builder headers = new Headers.Builder();
    //仅用于携带tag
    private final Request.Builder builder = new Request.Builder();
    private final CacheStrategy cacheStrategy = RxHttp.getCacheStrategy();

    protected Param(String url, Method method) {
        this.url = url;
        this.method = method;
    }

    @Override
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public Method getMethod() {
        return method;
    }

    @Override
    public RequestBody getBody() {
        // There is no body by default; a subclass that sends one overrides this.
        return null;
    }

    @Override
    public Headers getHeaders() {
        // Each call builds a new Headers snapshot, so later addHeader calls do not change one
        // already returned.
        return headers.build();
    }

    public <T> Param tag(Class<? super T> type, T tag) {
        builder.tag(type, tag);
        return this;
    }

    public Param addHeader(String key, Object value) {
        // add keeps earlier values under the same name; value.toString() makes a null value throw
        // NullPointerException.
        headers.add(key, value.toString());
        return this;
    }

    public Request build() {
        return RequestBodies.buildRequest(this, builder);
    }

    public CacheStrategy getCacheStrategy() {
        return cacheStrategy;
    }

    public CacheControl getCacheControl() {
        // This is parsed from the request's own headers, so a Cache-Control header added with
        // addHeader decides, for example, noStore.
        return CacheControl.parse(getHeaders());
    }
}
