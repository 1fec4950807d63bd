// Stands in for the support library's ViewCompat.setAccessibilityDelegate under a rewritten name
// (android.support.v4.view.ViewCompat).
package unnamed;

import android.support.v4.view.ViewCompat;
import android.view.View;

public final class ViewDelegates {
    private ViewDelegates() {
    }

    public static void setDelegate(View view, ViewDelegate delegate) {
        ViewCompat.setAccessibilityDelegate(view, delegate);
    }
}
