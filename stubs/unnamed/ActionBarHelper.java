// Stands in for the support library's ActionBar under the rewritten names the code calls
// (android.support.v7.app.ActionBar); hands each call on to the real action bar.
package unnamed;

import android.support.v7.app.ActionBar;

public final class ActionBarHelper {
    private final ActionBar actionBar;

    public ActionBarHelper(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    public void setTitle(CharSequence title) {
        actionBar.setTitle(title);
    }

    public void setDisplayHomeAsUpEnabled(boolean enabled) {
        actionBar.setDisplayHomeAsUpEnabled(enabled);
    }

    /** Rewritten setDisplayHomeAsUpEnabled. */
    public void setHomeEnabled(boolean enabled) {
        actionBar.setDisplayHomeAsUpEnabled(enabled);
    }

    /** Rewritten setHomeButtonEnabled(true): the home item reaches onOptionsItemSelected. */
    public void prepare() {
        actionBar.setHomeButtonEnabled(true);
    }

    /** Rewritten setHomeButtonEnabled(true). */
    public void reset() {
        actionBar.setHomeButtonEnabled(true);
    }

    /** Rewritten setDisplayShowTitleEnabled(true). */
    public void refresh() {
        actionBar.setDisplayShowTitleEnabled(true);
    }

    /** Rewritten setDisplayShowTitleEnabled(true). */
    public void setTitleEnabled() {
        actionBar.setDisplayShowTitleEnabled(true);
    }
}
