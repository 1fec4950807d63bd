// Stands in for the support library's FragmentTransaction under the rewritten names the code
// calls (android.support.v4.app.FragmentTransaction; also reached as cv and FragmentChange).
package unnamed;

import android.support.v4.app.Fragment;

public class FragmentTransaction {
    public final android.support.v4.app.FragmentTransaction transaction;

    public FragmentTransaction(android.support.v4.app.FragmentTransaction transaction) {
        this.transaction = transaction;
    }

    /** Rewritten add(containerViewId, fragment, tag). */
    public final FragmentTransaction m(int containerViewId, Fragment fragment, String tag) {
        transaction.add(containerViewId, fragment, tag);
        return this;
    }

    public final FragmentTransaction add(Fragment fragment, String tag) {
        transaction.add(fragment, tag);
        return this;
    }

    /** Rewritten commit. */
    public final int f() {
        return transaction.commit();
    }

    /** Rewritten commit. */
    public final int b() {
        return transaction.commit();
    }

    public final int commit() {
        return transaction.commit();
    }
}
