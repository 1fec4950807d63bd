// Stands in for okhttp's Request under its rewritten name; hands on to okhttp 2's Request.
package unnamed;

import com.squareup.okhttp.Request;

public final class dod {
    /** The request's URL. */
    public final String a;
    final Request request;

    dod(Request request) {
        this.request = request;
        this.a = request.urlString();
    }
}
