package rxhttp.request;

import rxhttp.core.callback.Callback;
import rxhttp.core.entity.HttpError;

public class CallbackRequest<P extends RxParam<P>, R extends CallbackRequest<P, R>>
        extends HttpRequest<P, R> {

    private e.a.a.b.f_2 scheduler;

    private e.a.a.e.b<HttpError> errorHandler;

    protected CallbackRequest(P param) {
        super(param);
    }

    @Override
    public final <T> e.a.a.b.b<T> observe(Callback<T> callback) {
        return toObservable(callback, scheduler, errorHandler);
    }

    @Override
    public final <T> e.a.a.b.b<T> toObservable(Callback<T> callback, e.a.a.b.f_2 scheduler, e.a.a.e.b<HttpError> errorHandler) {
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
