package unnamed;

import android.support.v7.widget.RecyclerView;

/** A Runnable whose kind picks the action. Kind 20 shows the card list's loading row. */
public final class IndexedRunnable implements Runnable {
    private final Object target;
    private final int kind;

    public IndexedRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 20:
                // Posted, because the list may not change its items during a scroll callback.
                ((CardListAdapter) ((RecyclerView) target).getAdapter()).setHeaderVisible(true);
                return;
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}
