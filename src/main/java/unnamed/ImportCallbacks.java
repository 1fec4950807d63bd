/*
 * Handles two kinds of import: a picked image URI and a packed list of edit atoms. Each path
 * closes the slide panel and, when applying the import would replace existing work, shows a
 * confirmation dialog whose listeners carry the pending import; otherwise it acts at once.
 */
package unnamed;

import android.app.AlertDialog;
import android.net.Uri;

import com.google.android.apps.snapseed.activities.edit.MainActivity;
import com.google.android.libraries.snapseed.core.NativeProtoPacker;

import java.util.List;

public final class ImportCallbacks implements CardFileCallback {

    public final MainActivity activity;

    public ImportCallbacks(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onUriPicked(Uri uri, int origin) {
        this.activity.closeSlidePanel();
        ContentSettings contentSettings = this.activity.contentSettings;
        // Opening a new image over unsaved work needs confirmation first.
        if (contentSettings.hasUnsavedImage()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
            builder.setTitle(2131886654).setMessage(2131886655).setPositiveButton(2131886653, new DialogActionClickListener(this, uri, 1)).setNegativeButton(2131886441, null).show();
        } else {
            this.activity.openImage(uri);
        }
    }

    @Override
    public final void onBytesReady(byte[] bytes, int origin) {
        ContentSettings contentSettings = this.activity.contentSettings;
        // Edits need a loaded image; without one the user sees an alert, and the panel stays open
        // because the method returns before closing it.
        if (!contentSettings.isImageLoaded()) {
            AlertDialog.Builder neutralButton = new AlertDialog.Builder(this.activity);
            neutralButton.setTitle(2131886652).setMessage(2131886651).setCancelable(false).setPositiveButton(android.R.string.ok, null).show();
            return;
        }

        this.activity.closeSlidePanel();
        // Bytes are unpacked before asking, so the dialog's listener receives the ready atom list.
        List atoms = NativeProtoPacker.unpack(bytes);
        if (contentSettings.hasFilterStack()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
            builder.setTitle(2131886418).setMessage(2131886417).setCancelable(false).setPositiveButton(2131886416, new MultiActionClickListener(this, origin, atoms, 1)).setNegativeButton(2131886441, new OptionClickListener(this, origin));
            builder.show();
        } else {
            this.activity.applyEditList(atoms);
        }
    }

    /**
     * Logs the screen type and the origin, followed by the import-dialog and edit-screen codes.
     */
    public final void postEvent(ScreenType screenType, int origin) {
        ScreenType[] event = { screenType, new ScreenType(origin), EventCodes.IMPORT_DIALOG, EventCodes.EDIT_SCREEN };
        this.activity.valueHolder.logAction(4, event);
    }
}
