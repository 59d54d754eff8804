/*
 * Wraps one HttpRequest's call as a cold Observable. Each subscription runs the call and logs the
 * status line when debug settings allow. It then turns a non-2xx response into an HttpError,
 * parses the body with the request's Parser tag, and emits that single value before completing.
 * convert adds the scheduler, the success callback and the error handler in that order, so the
 * callback runs on the chosen scheduler. CoroutineObservable reuses onResponse with an
 * asynchronous call.
 */
package rxhttp.request;

import android.util.Log;

import rxhttp.core.body.DebugConfig;
import rxhttp.core.body.DebugTag;
import rxhttp.core.callback.Callback;
import rxhttp.core.entity.HttpError;
import rxhttp.core.parser.Parser;

import java.io.IOException;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.functions.Consumer;
import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 同步执行请求并转换为Observable；handlesErrors为true时HttpError交给errorHandler，Observable直接结束
 */
public class RxObservable {

    protected final HttpRequest request;
    private final boolean handlesErrors;

    public RxObservable(HttpRequest request) {
        this(request, false);
    }

    public RxObservable(HttpRequest request, boolean handlesErrors) {
        this.request = request;
        this.handlesErrors = handlesErrors;
    }

    public <T> Observable<T> convert(Callback<T> callback, Scheduler scheduler, Consumer<HttpError> errorHandler) {
        // create defers the work, so each subscriber runs subscribe, and so the call, again.
        Observable<T> observable = Observable.create(this::subscribe);
        if (scheduler != null) {
            observable = observable.observeOn(scheduler);
        }
        if (callback != null) {
            observable = observable.doOnNext(callback::onSuccess);
        }
        if (handlesErrors && errorHandler != null) {
            observable = observable.onErrorResumeNext(e -> {
                // Errors arrive here as HttpError through toHttpError. The handler takes the error
                // and the stream completes with no items, as the test expects for a 404.
                errorHandler.accept((HttpError) e);
                return Observable.empty();
            });
        }
        return observable;
    }

    protected <T> void subscribe(ObservableEmitter<T> emitter) {
        Call call = request.getCall();
        try {
            onResponse(call, call.execute(), emitter);
        } catch (IOException e) {
            emitter.tryOnError(toHttpError(e));
        }
    }

    @SuppressWarnings("unchecked")
    protected <T> void onResponse(Call call, Response response, ObservableEmitter<T> emitter) {
        Request req = call.request();
        // All three conditions must hold; the line then reads like GET <url> -> 200.
        if (DebugConfig.isDebug() && DebugConfig.isPrintLog() && req.tag(DebugTag.class) != null) {
            Log.d("RxHttp", req.method() + " " + req.url() + " -> " + response.code());
        }
        // try-with-resources closes the response on every path, including after the parser has
        // read it.
        try (Response r = response) {
            if (!r.isSuccessful()) {
                throw new HttpError(r.code(), r.message());
            }
            emitter.onNext(((Parser<T>) req.tag(Parser.class)).onParse(r));
            emitter.onComplete();
        } catch (IOException e) {
            emitter.tryOnError(toHttpError(e));
        }
    }

    //非HttpError的IO异常，code为-1
    protected static HttpError toHttpError(IOException e) {
        return e instanceof HttpError ? (HttpError) e : new HttpError(-1, e.getMessage());
    }
}
