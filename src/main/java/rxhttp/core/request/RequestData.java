/*
 * A read-only view of a request's URL, method, body and headers, implemented by Param.
 */
package rxhttp.core.request;

import okhttp3.Headers;
import okhttp3.RequestBody;

/**
 * 构建Request所需的数据
 */
public interface RequestData {

    enum Method {GET, POST}

    String getUrl();

    Method getMethod();

    RequestBody getBody();

    Headers getHeaders();
}
