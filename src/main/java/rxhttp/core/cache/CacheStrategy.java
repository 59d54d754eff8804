/*
 * Names how a request combines the network with stored responses.
 */
package rxhttp.core.cache;

public enum CacheStrategy {
    //只请求网络
    ONLY_NETWORK,
    //先请求网络，失败后读取缓存
    REQUEST_NETWORK_FAILED_READ_CACHE
}
