/*
 * Sets up the shared OkHttpClient used by HttpRequest with a file-backed cookie jar, 10-second
 * timeouts and the SSL settings from SslUtils. It then turns on debug logging and sets up a disk
 * response cache. Call init before any HttpRequest is constructed, because each one reads the
 * global client when it is created.
 */
package tai.mengzhu.circle.data;

import android.app.Application;

import rxhttp.RxHttp;
import rxhttp.core.cache.CacheStrategy;
import rxhttp.core.cookie.FileCookieJar;
import rxhttp.request.HttpRequest;
import rxhttp.core.ssl.SslUtils;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * 统一初始化网络请求框架
 */
public class RxHttpInitializer {
    static {
        new OkHttpClient.Builder().build();
    }

    public static void init(Application context) {
        // Cookies and cached responses both live under the external cache directory, in
        // RxHttpCookie and RxHttpCache.
        File file = new File(context.getExternalCacheDir(), "RxHttpCookie");
        SslUtils.SslConfig config = SslUtils.getSslConfig();
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .cookieJar(new FileCookieJar(file))
                .connectTimeout(10, TimeUnit.SECONDS)               //设置连接超时
                .readTimeout(10, TimeUnit.SECONDS)                  //设置读取超时
                .writeTimeout(10, TimeUnit.SECONDS)                 //设置写入超时
                .sslSocketFactory(config.socketFactory, config.trustManager)
                .build();

        // From here on, each new HttpRequest starts from this client; per-request timeouts or
        // caching build a copy of it and do not change it.
        HttpRequest.setOkHttpClient(okHttpClient); //设置全局OkHttpClient
        HttpRequest.setDebug(true, true);               //设置debug模式
        RxHttp.initCache(new File(context.getExternalCacheDir(), "RxHttpCache"), 100000, CacheStrategy.REQUEST_NETWORK_FAILED_READ_CACHE);
        RxHttp.setCacheKey("time");

    }
}
