// Stands in for the support library's AppCompatDelegateImpl as the code reaches it: the
// activity's own night mode. applyNightMode hands the mode on to the real delegate.
package unnamed;

import android.support.v7.app.AppCompatDelegate;

public final class OrientationDelegate extends OrientationHelper {
    private final AppCompatDelegate delegate;
    /** The activity's own night mode; -100 (MODE_NIGHT_UNSPECIFIED) until set. */
    public int localNightMode = -100;
    /** True once the delegate has applied the night mode (after the activity's onCreate). */
    public boolean attached;

    public OrientationDelegate(AppCompatDelegate delegate) {
        this.delegate = delegate;
    }

    /** Applies localNightMode now; the real delegate re-creates the activity when it must. */
    public void applyNightMode() {
        delegate.setLocalNightMode(localNightMode);
    }
}
