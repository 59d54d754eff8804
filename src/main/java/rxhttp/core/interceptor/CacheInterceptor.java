/*
 * An OkHttp interceptor that stores successful response bodies in a DiskLruCache keyed by URL, and
 * answers from that store when the network call throws. On success the body is read fully and
 * written to slot 1, with its content type in slot 0, then passed on as a new in-memory body. On
 * failure a stored entry is turned into a made-up 200 response; with no entry, the original
 * exception is rethrown. The cache instance is static and is reopened whenever RxHttp's cache
 * folder changes.
 */
package rxhttp.core.interceptor;

import com.bumptech.glide.disklrucache.DiskLruCache;

import rxhttp.RxHttp;

import java.io.IOException;

import okhttp3.CacheControl;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.ByteString;
import okio.Okio;

/**
 * 先请求网络，成功后写入缓存；网络失败时读取缓存
 */
public class CacheInterceptor implements Interceptor {

    //缓存条目：0 = contentType，1 = 响应体
    private static DiskLruCache diskCache;

    private final CacheControl cacheControl;

    public CacheInterceptor(CacheControl cacheControl) {
        this.cacheControl = cacheControl;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String key = cacheKey(request.url());
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            DiskLruCache.Value value = getDiskCache().get(key);
            if (value == null) throw e;
            try (BufferedSource source = Okio.buffer(Okio.source(value.getFile(1)))) {
                return new Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                        .body(ResponseBody.create(MediaType.parse(value.getString(0)), source.readByteArray())).build();
            }
        }
        // Error statuses, and a no-store CacheControl given to the constructor, skip storing, so
        // they never overwrite an entry.
        if (!response.isSuccessful() || cacheControl.noStore()) {
            return response;
        }
        MediaType contentType = response.body().contentType();
        byte[] bytes = response.body().bytes();
        // edit returns null while another edit of this key is open, and the response then goes on
        // without being stored.
        DiskLruCache.Editor editor = getDiskCache().edit(key);
        if (editor != null) {
            editor.set(0, String.valueOf(contentType));
            try (BufferedSink sink = Okio.buffer(Okio.sink(editor.getFile(1)))) {
                sink.write(bytes);
            }
            editor.commit();
        }
        // bytes() consumed the original body, so the response is rebuilt over the same bytes.
        return response.newBuilder().body(ResponseBody.create(contentType, bytes)).build();
    }

    //缓存key：去掉RxHttp.setCacheKey指定的参数后url的md5
    private static String cacheKey(HttpUrl url) {
        String name = RxHttp.getCacheKey();
        if (name != null) {
            url = url.newBuilder().removeAllQueryParameters(name).build();
        }
        return ByteString.encodeUtf8(url.toString()).md5().hex();
    }

    private static synchronized DiskLruCache getDiskCache() throws IOException {
        if (diskCache == null || !diskCache.getDirectory().equals(RxHttp.getCacheDir())) {
            if (diskCache != null) diskCache.close();
            diskCache = DiskLruCache.open(RxHttp.getCacheDir(), 1, 2, RxHttp.getCacheMaxSize());
        }
        return diskCache;
    }
}
