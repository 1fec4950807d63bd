// Stand-in for the analytics library's log-name resolver: the log is named after the package.
package unnamed;

import android.content.Context;

/** Resolves the name of the log events go to: the app's package name. */
public final class LocalizedStringImpl implements LocalizedString {
    @Override
    public String getString(Context context) {
        return context.getPackageName();
    }
}
