/*
 * The entry point that makes a GET parameter set for a URL.
 */
package rxhttp.request;

public class ParamFactory {

    public static DefaultParam create(String url) {
        return new DefaultParam(url);
    }
}
