// Stands in for the support library's FragmentManager under the rewritten names the code calls
// (android.support.v4.app.FragmentManager; also reached as cm and FragmentRegistry). Every call
// hands on to the real manager it wraps.
package unnamed;

import android.support.v4.app.Fragment;

import java.lang.reflect.Method;

public class FragmentManager {
    public final android.support.v4.app.FragmentManager manager;

    public FragmentManager(android.support.v4.app.FragmentManager manager) {
        this.manager = manager;
    }

    /** Rewritten findFragmentByTag. */
    public final Fragment d(String tag) {
        return manager.findFragmentByTag(tag);
    }

    public final Fragment findByTag(String tag) {
        return manager.findFragmentByTag(tag);
    }

    /** Rewritten beginTransaction. */
    public final FragmentTransaction i() {
        return new FragmentTransaction(manager.beginTransaction());
    }

    public final FragmentTransaction edit() {
        return new FragmentTransaction(manager.beginTransaction());
    }

    /** Lets state changes through again after the state was saved; the real method is hidden. */
    public final void noteStateNotSaved() {
        try {
            Method method = manager.getClass().getMethod("noteStateNotSaved");
            method.setAccessible(true);
            method.invoke(manager);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Could not access method FragmentManager#noteStateNotSaved", e);
        }
    }

    public final void execPendingActions(boolean allowStateLoss) {
        manager.executePendingTransactions();
    }
}
