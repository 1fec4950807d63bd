// Stands in for Play services' feedback client; LibraryModule binds it for the application.
package unnamed;

import android.content.Context;

public final class FeedbackServiceClient extends ApiClientBase {
    public FeedbackServiceClient(Context context) {
        super(context);
    }
}
