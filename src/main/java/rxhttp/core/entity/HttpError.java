/*
 * Lets a status error travel down IOException paths; RxObservable.toHttpError builds the -1 form.
 */
package rxhttp.core.entity;

import java.io.IOException;

/**
 * 请求错误，code为HTTP状态码，IO异常时为-1
 */
public class HttpError extends IOException {

    private final int code;

    public HttpError(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
