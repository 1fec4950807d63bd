// Stands in for the support recyclerview's DefaultItemAnimator under its rewritten name.
package unnamed;

import android.support.v7.widget.DefaultItemAnimator;

public final class ListItemAnimator extends DefaultItemAnimator {
    public ListItemAnimator(Object unused) {
    }
}
