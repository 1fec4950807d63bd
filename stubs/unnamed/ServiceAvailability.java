// Stands in for Play services' GoogleApiAvailability error dialog.
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;

public final class ServiceAvailability {
    public static final ServiceAvailability INSTANCE = new ServiceAvailability();

    private ServiceAvailability() {
    }

    /** A dialog telling that the services need fixing (status errorCode). */
    public Dialog getErrorDialog(Activity activity, int errorCode, int requestCode,
            DialogInterface.OnCancelListener onCancel) {
        return new AlertDialog.Builder(activity)
                .setMessage(activity.getString(R.string.scan_services_error, errorCode))
                .setPositiveButton(android.R.string.ok, null)
                .setOnCancelListener(onCancel)
                .create();
    }
}
