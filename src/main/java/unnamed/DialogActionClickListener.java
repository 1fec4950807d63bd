/*
 * Handles a dialog button press in one of three ways chosen by mode: log a dialog-button action
 * through the edit activity, open an image Uri in the import callbacks' activity, or build and log
 * an analytics event for a visual element. The two constructors fill target and context with
 * different types. Mode 1 therefore needs the ImportCallbacks constructor, while every other mode
 * needs the Context and ScreenType one, with a MainActivity as the context for mode 0.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;

import com.google.android.apps.snapseed.activities.edit.MainActivity;

public final class DialogActionClickListener implements DialogInterface.OnClickListener {
    private final int mode;
    public final Object target;
    public final Object context;

    public DialogActionClickListener(ImportCallbacks target, Uri uri, int i) {
        this.mode = i;
        this.target = target;
        this.context = uri;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        if (this.mode != 0) {
            if (mode != 1) {
                // The event is built in a fixed order: the dialog button code, then the screen
                // type, then data drawn from the context.
                AnalyticsEventBuilder builder = new AnalyticsEventBuilder();
                builder.add(new AnalyticsEvent(EventCodes.DIALOG_BUTTON));
                Object target = this.target;
                builder.add(new AnalyticsEvent((ScreenType) target));
                Context context = (Context) this.context;
                builder.addFromContext(context);
                AppUtils.logVisualElementEvent(context, -1, builder);
                return;
            }
            Object context = this.context;
            ((ImportCallbacks) this.target).activity.openImage((Uri) context);
            return;
        }
        // Mode 0 logs action 4 with the dialog button code followed by the screen type.
        ScreenType[] screenTypeArr = {EventCodes.DIALOG_BUTTON, (ScreenType) this.target};
        ((MainActivity) this.context).valueHolder.logAction(4, screenTypeArr);
    }

    public DialogActionClickListener(Context context, ScreenType screenType, int i) {
        this.mode = i;
        this.context = context;
        this.target = screenType;
    }
}
