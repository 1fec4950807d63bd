// Stands in for okhttp's Interceptor.Chain under its rewritten name; hands on to okhttp 2's.
package unnamed;

import com.squareup.okhttp.Interceptor;

import java.io.IOException;

public final class dny {
    private final Interceptor.Chain chain;

    dny(Interceptor.Chain chain) {
        this.chain = chain;
    }

    /** The request being made. */
    public dod a() {
        return new dod(chain.request());
    }

    /** Sends the request on and returns the answer. */
    public doj b(dod request) throws IOException {
        return new doj(chain.proceed(request.request));
    }
}
