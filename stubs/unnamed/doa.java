// Stands in for okhttp's client under its rewritten name; it is okhttp 2's OkHttpClient, which
// retrofit 1's OkClient takes. e lists the app's interceptors: the only one the app adds is
// AppUtils, whose retry (AppUtils.executeWithRetries) then wraps every call.
package unnamed;

import com.squareup.okhttp.OkHttpClient;

import java.util.ArrayList;
import java.util.List;

public final class doa extends OkHttpClient {
    public final List e = new ArrayList();

    public doa() {
        interceptors().add(chain -> e.isEmpty() ? chain.proceed(chain.request())
                : AppUtils.executeWithRetries(new dny(chain)).response);
    }
}
