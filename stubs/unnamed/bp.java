// Stands in for the support library's Fragment under the rewritten name the code calls
// (android.support.v4.app.Fragment). Each rewritten member hands on to the real one.
package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

public class bp extends Fragment {

    /** The real onCreate runs through cn, so subclasses that override cn see every create. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        cn(savedInstanceState);
    }

    /** Rewritten onCreate. */
    public void cn(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /** Rewritten setRetainInstance(true). */
    public final void af() {
        setRetainInstance(true);
    }

    /** Rewritten getActivity(). */
    public final FragmentActivity v() {
        return getActivity();
    }

    /** Rewritten setArguments(Bundle). */
    public final void R(Bundle arguments) {
        setArguments(arguments);
    }

    /** Rewritten isAdded(). */
    public final boolean Z() {
        return isAdded();
    }
}
