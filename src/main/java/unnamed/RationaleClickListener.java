package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Click listener of a permission-rationale dialog; the kind selects what the click does. Kind 2,
 * the OK button, asks for the permission again with the same request code.
 */
public final class RationaleClickListener implements DialogInterface.OnClickListener {
    private final Activity activity;
    private final String permission;
    private final int requestCode;
    private final int kind;

    public RationaleClickListener(Activity activity, String permission, int requestCode, int kind) {
        this.activity = activity;
        this.permission = permission;
        this.requestCode = requestCode;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 2:
                AppUtils.requestPermissionsFiltered(activity, permission, requestCode);
                break;
            default:
                break;
        }
    }
}
