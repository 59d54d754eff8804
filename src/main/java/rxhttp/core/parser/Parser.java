/*
 * Turns a response into a value; RxObservable reads it from the request's tag.
 */
package rxhttp.core.parser;

import java.io.IOException;

import okhttp3.Response;

public interface Parser<T> {
    T onParse(Response response) throws IOException;
}
