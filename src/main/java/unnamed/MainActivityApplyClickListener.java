/*
 * Applies a prepared edit list to the activity when a dialog button is pressed, after first
 * logging action 4 with the apply code and the given screen type. The dialog and button index are
 * ignored, so any button wired to this listener applies the list.
 */
package unnamed;

import android.content.DialogInterface;

import com.google.android.apps.snapseed.activities.edit.MainActivity;

import java.util.List;

public final class MainActivityApplyClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    public final ScreenType filter;
    public final List items;

    public MainActivityApplyClickListener(MainActivity mainActivity, ScreenType screenType, List list) {
        this.activity = mainActivity;
        this.filter = screenType;
        this.items = list;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ScreenType[] screenTypeArr = {EventCodes.APPLY, this.filter};
        MainActivity mainActivity = this.activity;
        mainActivity.valueHolder.logAction(4, screenTypeArr);
        mainActivity.applyEditList(this.items);
    }
}
