package unnamed;

import android.content.Context;
import android.content.ContextWrapper;

/**
 * The context a fragment inflates and looks things up in: its host activity, seen through the
 * fragment (theme and resources are the activity's).
 */
public final class EditorContext extends ContextWrapper {
    public EditorContext(Context host) {
        super(host);
    }
}
