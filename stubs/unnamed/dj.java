// Stands in for the appcompat AlertDialog.Builder's create() under a rewritten name: builds the
// dialog from the alert parameters (message and positive button).
package unnamed;

import android.support.v7.app.AlertDialog;

public final class dj {
    private dj() {}

    public static AlertDialog f(do_ params, int themeResId) {
        return new AlertDialog.Builder(params.a, themeResId)
                .setMessage(params.f)
                .setPositiveButton(params.g, params.h)
                .create();
    }
}
