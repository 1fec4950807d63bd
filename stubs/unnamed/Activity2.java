// Stands in for androidx fragment's FragmentActivity as the fragment-host adapter
// (ActivityHostAdapter) sees it. The app's activities rest on the real support FragmentActivity
// (see HostActivity); this is the host shape that adapter was written against.
package unnamed;

import android.app.Activity;
import android.util.SparseArray;

public class Activity2 extends Activity {
    public FragmentManager fragmentManager;
    private final SavedStateHolder lifecycle = new SavedStateHolder();
    private ValueHolder viewModelStore;

    public SavedStateHolder getLifecycle() {
        return lifecycle;
    }

    public ValueHolder getViewModelStore() {
        if (viewModelStore == null) {
            viewModelStore = new ValueHolder(new SparseArray());
        }
        return viewModelStore;
    }

    /** Told when a fragment attaches to this host; nothing to do by default. */
    public void onFragmentAttached() {
    }
}
