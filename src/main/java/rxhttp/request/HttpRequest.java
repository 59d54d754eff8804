/*
 * Holds one request's parameters and turns them into an OkHttp Call. buildRequest runs prepare
 * once to tag the param with the parser and prefix the base URL, then keeps the built Request.
 * getOkHttpClient derives a per-request client from the shared default when timeouts or a caching
 * strategy call for it, and keeps that client too. getCall combines both. toObservable wraps the
 * request in a coroutine-based or Rx-based observable according to useCoroutine.
 */
package rxhttp.request;

import rxhttp.ClientHolder;
import rxhttp.RxHttp;
import rxhttp.core.body.DebugConfig;
import rxhttp.core.body.DebugTag;
import rxhttp.core.cache.CacheStrategy;
import rxhttp.core.callback.Callback;
import rxhttp.core.entity.HttpError;
import rxhttp.core.interceptor.CacheInterceptor;
import rxhttp.core.parser.Parser;

import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.functions.Consumer;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class HttpRequest<P extends Param, R extends HttpRequest> extends BaseRequest {

    //首次获取后缓存的OkHttpClient
    private OkHttpClient okHttpClient;

    //默认的OkHttpClient
    private OkHttpClient defaultClient = ClientHolder.getClient();

    //请求参数相关
    protected P param;

    /**
     * Stays null until buildRequest first runs. After that, prepare and param.build are skipped,
     * so later changes to param do not reach this request.
     */
    public Request request;

    //为true时使用CoroutineObservable，否则使用RxObservable，默认为true
    protected boolean useCoroutine = true;

    //默认解析器，发起请求前作为tag写入请求参数
    protected Parser parser = RxHttp.getDefaultParser();

    //连接、读取、写入超时时间，单位ms
    private int connectTimeout, readTimeout, writeTimeout;

    protected HttpRequest(P param) {
        this.param = param;
    }

    /**
     * The base URL comes from the system property rxhttp.baseUrl, or from a fixed default when it
     * is unset. The param is changed in place and also returned.
     */
    private P applyBaseUrl(P param) {
        String baseUrl = System.getProperty("rxhttp.baseUrl", "http://203.0.113.1/m/");
        String url = param.getUrl();
        url = concatUrl(url, baseUrl);
        param.setUrl(url);
        return param;
    }

    /**
     * A url starting with "http" is kept as is. Otherwise exactly one slash ends up between base
     * and path: base ".../m/" with "/list" or with "list" gives ".../m/list", and base ".../m"
     * with "list" gives the same.
     */
    private static String concatUrl(String url, String baseUrl) {
        if (url.startsWith("http")) {
            return url;
        } else if (url.startsWith("/")) {
            if (baseUrl.endsWith("/")) {
                url = baseUrl + url.substring(1);
            } else {
                url = baseUrl + url;
            }
        } else if (baseUrl.endsWith("/")) {
            url = baseUrl + url;
        } else {
            url = baseUrl + "/" + url;
        }
        return url;
    }

    /**
     * 请求发起前置方法
     */
    private final void prepare() {
        // Reached only from buildRequest while request is still null, so the base URL is prefixed
        // at most once per instance.
        setParser(param);
        applyBaseUrl(param);
    }

    /**
     * 格式化url，无格式化参数时原样返回
     */
    private static String formatUrl(String url, Object... formatArgs) {
        // A null or empty argument array returns url untouched, so a literal '%' in an unformatted
        // url never reaches String.format.
        return formatArgs == null || formatArgs.length == 0
                ? url
                : String.format(url, formatArgs);
    }

    /**
     * 设置全局默认的OkHttpClient
     */
    public static void setOkHttpClient(OkHttpClient okHttpClient) {
        ClientHolder.setClient(okHttpClient);
    }

    /**
     * 根据url（可带格式化参数）创建默认请求
     */
    public static DefaultRequest get(String url, Object... formatArgs) {
        // The url is formatted before ParamFactory builds the param, so ("user/%d", 5) becomes
        // "user/5".
        return newRequest(ParamFactory.create(formatUrl(url, formatArgs)));
    }

    /**
     * 将解析器作为tag写入请求参数
     */
    @SuppressWarnings("unchecked")
    private R setParser(P param) {
        // The parser is stored as a tag keyed by Parser.class, so it goes along with the request
        // that param.build produces.
        param.tag(Parser.class, parser);
        return (R) this;
    }

    /**
     * 设置debug模式
     */
    public static void setDebug(boolean debug, boolean printLog) {
        DebugConfig.setDebug(debug, printLog);
    }

    public static DefaultRequest newRequest(DefaultParam param) {
        return new DefaultRequest(param);
    }

    /**
     * @return 返回当前请求对应的Call对象
     */
    @Override
    public final Call getCall() {
        // Builds or reuses the Request, then asks this request's client for a new Call, so every
        // call to getCall returns a fresh Call.
        Request request = buildRequest();
        return getOkHttpClient().newCall(request);
    }

    public R addHeader(String key, Object value) {
        param.addHeader(key, value);
        return (R) this;
    }

    public <T> Observable<T> toObservable(Callback<T> callback, Scheduler scheduler, Consumer<HttpError> errorHandler) {
        // useCoroutine starts as true, so CoroutineObservable is used unless a subclass clears it.
        if (useCoroutine) {
            return new CoroutineObservable(this).convert(callback, scheduler, errorHandler);
        } else {
            return new RxObservable(this).convert(callback, scheduler, errorHandler);
        }
    }

    public final Request buildRequest() {
        if (request == null) {
            //写入解析器并拼接baseUrl
            prepare();

            request = param.build();
        }
        // In debug mode every call rebuilds the request with a new DebugTag and stores the result
        // back in request.
        if (DebugConfig.isDebug()) {
            request = request.newBuilder().tag(DebugTag.class, new DebugTag()).build();
        }
        return request;
    }

    /**
     * 如果没有，则使用默认的
     */
    public OkHttpClient getOkHttpClient() {

        // The first client built is kept, so timeout or cache settings changed afterwards do not
        // affect this request.
        if (okHttpClient != null) return okHttpClient;

        //1. 先关联上默认的OkHttpClient
        OkHttpClient client = defaultClient;
        // A timeout of zero means not set. builder stays null until the first override, so with no
        // overrides and ONLY_NETWORK the shared default instance itself is returned.
        OkHttpClient.Builder builder = null;

        //2. 如果用户设置了超时时间，单独为当前请求设置
        if (connectTimeout != 0) {
            builder = client.newBuilder();
            builder.connectTimeout(connectTimeout, TimeUnit.MILLISECONDS);
        }

        if (readTimeout != 0) {
            if (builder == null) {
                builder = client.newBuilder();
            }
            builder.readTimeout(readTimeout, TimeUnit.MILLISECONDS);
        }

        if (writeTimeout != 0) {
            if (builder == null) {
                builder = client.newBuilder();
            }
            builder.writeTimeout(writeTimeout, TimeUnit.MILLISECONDS);
        }

        //3. 如果用户设置了Cache策略
        if (param.getCacheStrategy() != CacheStrategy.ONLY_NETWORK) {
            // Any strategy other than ONLY_NETWORK adds a CacheInterceptor built from the param's
            // cache control.
            if (builder == null) {
                builder = client.newBuilder();
            }
            //如果设置了缓存，添加缓存拦截器
            builder.addInterceptor(new CacheInterceptor(param.getCacheControl()));
        }

        if (builder != null) {
            client = builder.build();
        }
        okHttpClient = client;

        return client;
    }

    public P getParam() {
        return param;
    }
}
