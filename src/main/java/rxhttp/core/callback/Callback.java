/*
 * Receives each parsed value; RxObservable.convert attaches it with doOnNext.
 */
package rxhttp.core.callback;

public interface Callback<T> {
    void onSuccess(T t);
}
