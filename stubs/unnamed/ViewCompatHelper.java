// Stands in for parts of the androidx-core ViewCompat under a rewritten name: the ids of the
// custom accessibility actions, and handing received content to a view.
package unnamed;

import android.view.ContentInfo;
import android.view.View;

public final class ViewCompatHelper {
    public static final int[] ACTION_IDS = {
        android.R.id.accessibilityActionContextClick, android.R.id.accessibilityActionShowOnScreen,
    };

    private ViewCompatHelper() {}

    /** Returns the part of the content the view did not take, or null. */
    public static ContentInfo performReceiveContent(View view, ContentInfo content) {
        return view.performReceiveContent(content);
    }
}
