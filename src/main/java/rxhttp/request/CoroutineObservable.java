/*
 * Same flow as RxObservable, but the call runs with enqueue, so an OkHttp dispatcher thread
 * delivers the result instead of the subscribing thread.
 */
package rxhttp.request;

import java.io.IOException;

import io.reactivex.rxjava3.core.ObservableEmitter;
import okhttp3.Call;
import okhttp3.Response;

/**
 * 异步（enqueue）执行请求的Observable
 */
public class CoroutineObservable extends RxObservable {

    public CoroutineObservable(HttpRequest request) {
        super(request);
    }

    public CoroutineObservable(HttpRequest request, boolean handlesErrors) {
        super(request, handlesErrors);
    }

    /**
     * Failures go through toHttpError; tryOnError drops the error if the downstream is already
     * disposed.
     */
    @Override
    protected <T> void subscribe(ObservableEmitter<T> emitter) {
        Call call = request.getCall();
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                emitter.tryOnError(toHttpError(e));
            }

            @Override
            public void onResponse(Call c, Response response) {
                CoroutineObservable.this.onResponse(c, response, emitter);
            }
        });
    }
}
