package unnamed;

import android.content.DialogInterface;

import java.util.List;

/** Confirms an import over existing edits: logs the apply with its origin, then applies the filters. */
public final class MultiActionClickListener implements DialogInterface.OnClickListener {
    private final ImportCallbacks owner;
    private final int origin;
    private final List filters;

    public MultiActionClickListener(ImportCallbacks owner, int origin, List filters, int kind) {
        this.owner = owner;
        this.origin = origin;
        this.filters = filters;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.postEvent(EventCodes.APPLY, origin);
        owner.activity.applyEditList(filters);
    }
}
