// Stands in for Play services' API client base (GoogleApi) of the feedback client.
package unnamed;

import android.content.Context;

public class ApiClientBase {
    public final Context context;
    public final ApiConnection connection;

    public ApiClientBase(Context context) {
        this.context = context.getApplicationContext();
        this.connection = new ApiConnectionImpl(this);
    }
}
