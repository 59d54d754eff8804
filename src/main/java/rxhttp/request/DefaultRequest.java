package rxhttp.request;

/**
 * Concrete request bound to DefaultParam, so chained calls return DefaultRequest.
 */
public class DefaultRequest extends CallbackRequest<DefaultParam, DefaultRequest> {
    public DefaultRequest(DefaultParam param) {
        super(param);
    }
}
