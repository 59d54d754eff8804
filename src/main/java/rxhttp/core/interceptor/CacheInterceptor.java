package rxhttp.core.interceptor;

import com.bumptech.glide.disklrucache.DiskLruCache;

import rxhttp.RxHttp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import okhttp3.CacheControl;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.BufferedSource;
import okio.ByteString;
import okio.Okio;

/**
 * 先请求网络，成功后写入缓存；网络失败时读取缓存
 */
public class CacheInterceptor implements Interceptor {

    //缓存条目：0 = code\nmessage\ncontentType，1 = 响应体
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
            Response cached = readCache(request, key);
            if (cached == null) throw e;
            return cached;
        }
        if (!response.isSuccessful() || cacheControl.noStore() || response.body() == null) {
            return response;
        }
        MediaType contentType = response.body().contentType();
        byte[] bytes = response.body().bytes();
        writeCache(key, response, contentType, bytes);
        return response.newBuilder().body(ResponseBody.create(contentType, bytes)).build();
    }

    private static String cacheKey(HttpUrl url) {
        String name = RxHttp.getCacheKey();
        if (name != null) {
            url = url.newBuilder().removeAllQueryParameters(name).build();
        }
        return ByteString.encodeUtf8(url.toString()).md5().hex();
    }

    private static synchronized DiskLruCache getDiskCache() throws IOException {
        File dir = RxHttp.getCacheDir();
        if (dir == null) return null;
        if (diskCache == null || diskCache.isClosed() || !diskCache.getDirectory().equals(dir)) {
            if (diskCache != null) diskCache.close();
            diskCache = DiskLruCache.open(dir, 1, 2, RxHttp.getCacheMaxSize());
        }
        return diskCache;
    }

    private static void writeCache(String key, Response response, MediaType contentType, byte[] bytes) {
        DiskLruCache.Editor editor = null;
        try {
            DiskLruCache cache = getDiskCache();
            if (cache == null || (editor = cache.edit(key)) == null) return;
            editor.set(0, response.code() + "\n" + response.message() + "\n"
                    + (contentType == null ? "" : contentType.toString()));
            try (OutputStream out = new FileOutputStream(editor.getFile(1))) {
                out.write(bytes);
            }
            editor.commit();
        } catch (IOException ignored) {
            //写缓存失败不影响请求结果
        } finally {
            if (editor != null) editor.abortUnlessCommitted();
        }
    }

    private static Response readCache(Request request, String key) {
        try {
            DiskLruCache cache = getDiskCache();
            DiskLruCache.Value value = cache == null ? null : cache.get(key);
            if (value == null) return null;
            String[] meta = value.getString(0).split("\n", -1);
            byte[] bytes;
            try (BufferedSource source = Okio.buffer(Okio.source(value.getFile(1)))) {
                bytes = source.readByteArray();
            }
            MediaType contentType = meta[2].isEmpty() ? null : MediaType.parse(meta[2]);
            return new Response.Builder()
                    .request(request)
                    .protocol(Protocol.HTTP_1_1)
                    .code(Integer.parseInt(meta[0]))
                    .message(meta[1])
                    .body(ResponseBody.create(contentType, bytes))
                    .build();
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }
}
