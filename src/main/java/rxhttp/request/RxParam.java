/*
 * Adds a self-referential type parameter on top of Param; DefaultParam fills it with itself.
 */
package rxhttp.request;

public abstract class RxParam<P extends RxParam<P>> extends Param {

    protected RxParam(String url, Method method) {
        super(url, method);
    }
}
