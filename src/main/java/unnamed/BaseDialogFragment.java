package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.app.DialogFragment;

/** The app's dialog fragment base: the dialog is built in the host's context. */
public abstract class BaseDialogFragment extends DialogFragment {
    public final Context getHostContext() {
        return getActivity();
    }

    public final Resources getHostResources() {
        return getResources();
    }
}
