/*
 * Once a boolean result arrives, starts an export in the given mode from the activity's current
 * image URI to the output URI read from the host's intent. For the SAVE and EXPORT modes the
 * filter list is written first, so the stored list is current before the export begins.
 */
package unnamed;

import android.net.Uri;

public final class SaveResultCallback implements dvd {
    public final MenuCallback presenter;
    public final BaseScanActivity host;
    public final ExportMode action;

    public SaveResultCallback(MenuCallback menuCallback, BaseScanActivity baseScanActivity, ExportMode exportMode) {
        this.presenter = menuCallback;
        this.host = baseScanActivity;
        this.action = exportMode;
    }

    @Override
    public final void a(Object obj) {
        ((Boolean) obj).booleanValue();
        MenuCallback menuCallback = this.presenter;
        ExportMode exportMode = this.action;
        if (exportMode == ExportMode.SAVE || exportMode == ExportMode.EXPORT) {
            menuCallback.writeFilterList();
        }
        BaseScanActivity baseScanActivity = this.host;
        Uri imageUri = menuCallback.activity.contentSettings.getImageUri();
        Uri sourceUri = IntentExtras.getOutputUri(baseScanActivity, baseScanActivity.getIntent());
        menuCallback.activity.startExport(exportMode, imageUri, sourceUri);
    }
}
