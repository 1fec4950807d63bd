// Stands in for the appcompat AlertController.AlertParams under a rewritten name: the context,
// message and positive button of an alert being built.
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

public final class do_ {
    public final Context a;
    public CharSequence f;
    public CharSequence g;
    public DialogInterface.OnClickListener h;

    public do_(Context context) {
        a = context;
    }
}
