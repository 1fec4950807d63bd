/*
 * Dialog button listener that, whichever button is clicked, logs a cancel-button event through
 * ImportCallbacks.postEvent with the stored origin.
 */
package unnamed;

import android.content.DialogInterface;

public final class OptionClickListener implements DialogInterface.OnClickListener {

    public final int option;
    public final ImportCallbacks owner;

    public OptionClickListener(ImportCallbacks owner, int option) {
        this.owner = owner;
        this.option = option;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        owner.postEvent(EventCodes.CANCEL_BUTTON, option);
    }
}
