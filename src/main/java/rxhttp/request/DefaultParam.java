/*
 * A parameter set fixed to the GET method that keeps the URL as given.
 */
package rxhttp.request;

/**
 * GET请求参数
 */
public class DefaultParam extends RxParam<DefaultParam> {

    public DefaultParam(String url) {
        super(url, Method.GET);
    }
}
