// Stands in for okhttp's Response under its rewritten name; hands on to okhttp 2's Response.
package unnamed;

import com.squareup.okhttp.Response;
import com.squareup.okhttp.ResponseBody;

public final class doj {
    /** The HTTP status code. */
    public final int c;
    /** The body, closed when the response is dropped. */
    public final ResponseBody g;
    final Response response;

    doj(Response response) {
        this.response = response;
        this.c = response.code();
        this.g = response.body();
    }
}
