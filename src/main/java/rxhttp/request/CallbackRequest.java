/*
 * Adds a scheduler field and an error-handler field to HttpRequest. When an error handler is
 * given, it builds the observable wrapper with an extra true flag. observe uses the stored fields,
 * while toObservable uses the values passed in.
 */
package rxhttp.request;

import rxhttp.core.callback.Callback;
import rxhttp.core.entity.HttpError;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.functions.Consumer;

public class CallbackRequest<P extends RxParam<P>, R extends CallbackRequest<P, R>>
        extends HttpRequest<P, R> {

    private Scheduler scheduler;

    private Consumer<HttpError> errorHandler;

    protected CallbackRequest(P param) {
        super(param);
    }

    @Override
    public final <T> Observable<T> observe(Callback<T> callback) {
        return toObservable(callback, scheduler, errorHandler);
    }

    @Override
    public final <T> Observable<T> toObservable(Callback<T> callback, Scheduler scheduler, Consumer<HttpError> errorHandler) {
        // With no error handler the parent's conversion is used unchanged; with one, the wrapper
        // chosen by useCoroutine is built with the true flag and given the handler.
        if (errorHandler == null) {
            return super.toObservable(callback, scheduler, null);
        }
        if (useCoroutine) {
            return new CoroutineObservable(this, true).convert(callback, scheduler, errorHandler);
        } else {
            return new RxObservable(this, true).convert(callback, scheduler, errorHandler);
        }
    }

}
