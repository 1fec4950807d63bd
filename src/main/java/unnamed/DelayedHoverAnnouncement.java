/*
 * Carries the view, string id and position that announceHover prepares and posts delayed; run
 * announces the position as rounded percentages, then clears the view.
 */
package unnamed;

import android.view.View;

/**
 * A {@link Runnable} that announces a position formatted string for accessibility.
 */
final class DelayedHoverAnnouncement implements Runnable {

    View view;
    int stringId;
    float x;
    float y;

    public DelayedHoverAnnouncement() {}

    /**
     * Synchronized with run so a posted run sees one complete set of fields.
     */
    final synchronized void prepare(View view, int stringId, float x, float y) {
        Checks.checkArgument(view != null, "Invalid view reference");
        this.view = view;
        this.stringId = stringId;
        this.x = x;
        this.y = y;
    }

    @Override
    public final synchronized void run() {
        if (AccessibilityAnnouncer.isAccessibilityEnabled(this.view.getContext())) {
            // Each coordinate is scaled by 100 and rounded, so x = 0.456 is passed as 46.
            AccessibilityAnnouncer.announceFormatted(
                    this.view,
                    this.stringId,
                    Math.round(this.x * 100f),
                    Math.round(this.y * 100f));
        }
        this.view = null;
    }
}
