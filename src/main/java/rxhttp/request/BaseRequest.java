/*
 * The common shape of a request: subclasses supply the OkHttp Call and the Observable conversion.
 * observe is the shortcut with no scheduler and no error handler.
 */
package rxhttp.request;

import rxhttp.core.callback.Callback;
import rxhttp.core.entity.HttpError;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.functions.Consumer;
import okhttp3.Call;

public abstract class BaseRequest {

    public abstract Call getCall();

    public abstract <T> Observable<T> toObservable(Callback<T> callback, Scheduler scheduler, Consumer<HttpError> errorHandler);

    /**
     * 发起请求，成功时回调callback
     */
    public <T> Observable<T> observe(Callback<T> callback) {
        return toObservable(callback, null, null);
    }
}
