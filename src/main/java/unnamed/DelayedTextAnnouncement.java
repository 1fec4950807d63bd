package unnamed;

import android.view.View;

/**
 * A {@link Runnable} that announces a text string for accessibility.
 */
final class DelayedTextAnnouncement implements Runnable {
    View view;
    CharSequence text;

    public DelayedTextAnnouncement() {}

    final synchronized void prepare(View view, CharSequence text) {
        Checks.checkArgument(view != null, "Invalid view reference");
        this.view = view;
        this.text = text;
    }

    @Override
    public final synchronized void run() {
        // Treat as ok to have no pending data.
        if (view == null) {
            return;
        }
        AccessibilityAnnouncer.announceText(view, text);
        // Clearing the view makes a second run a no-op.
        view = null;
    }
}
