/*
 * Holds process-wide static settings: the cache folder, its size limit and strategy, and the query
 * parameter left out of cache keys. It also supplies a default parser that returns the response
 * body as text.
 */
package rxhttp;

import rxhttp.core.cache.CacheStrategy;
import rxhttp.core.parser.Parser;

import java.io.File;

/**
 * 全局配置：默认解析器、缓存目录/大小/策略及缓存key
 */
public class RxHttp {

    private static File cacheDir;
    private static long cacheMaxSize;
    /**
     * This stays the strategy until initCache replaces it.
     */
    private static CacheStrategy cacheStrategy = CacheStrategy.ONLY_NETWORK;
    private static String cacheKey;

    /**
     * 默认解析器，返回响应体文本
     */
    public static Parser<String> getDefaultParser() {
        // string() reads the whole body into memory and closes it, so a response can be parsed
        // this way only once.
        return response -> response.body().string();
    }

    public static void initCache(File dir, long maxSize, CacheStrategy strategy) {
        cacheDir = dir;
        cacheMaxSize = maxSize;
        cacheStrategy = strategy;
    }

    /**
     * 设置不参与缓存key计算的查询参数名
     */
    public static void setCacheKey(String name) {
        // Null, the starting value, keeps every query parameter in the key.
        cacheKey = name;
    }

    public static File getCacheDir() {
        return cacheDir;
    }

    public static long getCacheMaxSize() {
        return cacheMaxSize;
    }

    public static CacheStrategy getCacheStrategy() {
        return cacheStrategy;
    }

    public static String getCacheKey() {
        return cacheKey;
    }
}
