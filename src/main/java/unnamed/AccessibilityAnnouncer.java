package unnamed;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import android.view.accessibility.AccessibilityManager;

import java.util.List;

/**
 * Utility methods for sending accessibility announcements.
 */
public final class AccessibilityAnnouncer {

    // Cached accessibility states
    private static boolean accessibilityEnabled;
    private static boolean touchExplorationEnabled;

    // Used to detect when cached accessibility states are no longer valid
    public static boolean accessibilityStateStale;
    public static boolean touchStateStale;

    // Listener for monitoring accessibility state changes
    public static AccessibilityManager.AccessibilityStateChangeListener stateListener;

    // Listener for monitoring touch exploration state changes
    public static AppUtils touchHelper;

    public static final Rect tempRect = new Rect(0, 0, 1, 1);

    /**
     * Each kind of announcement has one reusable runnable, so a new post replaces the pending one
     * of that kind.
     */
    private final DelayedHoverAnnouncement hoverAnnouncement = new DelayedHoverAnnouncement();

    private final DelayedTextAnnouncement textAnnouncement = new DelayedTextAnnouncement();

    private CharSequence lastText;

    /* Static utility methods */

    public static void announceString(View view, int id) {
        final Context context = view.getContext();
        if (isAccessibilityEnabled(context)) {
            final Resources res = context.getResources();
            view.announceForAccessibility(res.getString(id));
        }
    }

    public static void announceText(View view, CharSequence text) {
        if (isAccessibilityEnabled(view.getContext())) {
            view.announceForAccessibility(text);
        }
    }

    /**
     * Announces an accessibility update with a formatted string, if accessibility is enabled.
     *
     * @param view The view to send the accessibility event on.
     * @param id Resource ID of the new accessibility string.
     * @param args Parameters for formatting the sentence.
     */
    public static void announceFormatted(View view, int id, Object ... args) {
        final Context context = view.getContext();
        if (isAccessibilityEnabled(context)) {
            final Resources res = context.getResources();
            view.announceForAccessibility(res.getString(id, args));
        }
    }

    /**
     * Check whether accessibility is enabled on the current device. The state is cached; the
     * first call does a live query and registers a listener that marks the cache stale.
     */
    public static boolean isAccessibilityEnabled(Context context) {
        // A null listener means no query has been made yet; the listener is registered only once
        // because it is static.
        if (stateListener == null) {
            // First call, do the live query
            accessibilityEnabled = queryAccessibilityEnabled(context);
            // Register a callback
            AccessibilityManager am =
                    (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
            // The assignment happens before registration, so later calls take the cached path.
            am.addAccessibilityStateChangeListener(stateListener = new AccessibilityStateTracker());
        } else if (accessibilityStateStale) {
            // Callback told us state changed so repeat the live query
            accessibilityEnabled = queryAccessibilityEnabled(context);
            accessibilityStateStale = false;
        }
        // Cached result
        return accessibilityEnabled;
    }

    static boolean queryAccessibilityEnabled(Context context) {
        AccessibilityManager am =
            (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        // The presence of accessibility services means accessibility is enabled.
        if (am.isEnabled()) {
            List<AccessibilityServiceInfo> services = am.getEnabledAccessibilityServiceList(
                AccessibilityServiceInfo.FEEDBACK_ALL_MASK);
            return services != null && !services.isEmpty();
        }
        return false;
    }

    /**
     * Check whether touch exploration is enabled on the current device. The state is cached; the
     * first call does a live query and registers a listener.
     */
    public static boolean isTouchExplorationEnabled2(Context context) {
        if (touchHelper == null) {
            AccessibilityManager am =
                (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
            // A non-null touchHelper marks the touch-exploration listener as registered.
            touchHelper = new AppUtils(null);
            am.addTouchExplorationStateChangeListener(new TouchExplorationListenerAdapter(touchHelper));
            touchExplorationEnabled = am.isTouchExplorationEnabled();
        } else if (touchStateStale) {
            AccessibilityManager am =
                (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
            touchExplorationEnabled = am.isTouchExplorationEnabled();
            touchStateStale = false;
        }
        return touchExplorationEnabled;
    }

    /* Stateful delayed announcements */

    public final void cancelPending() {
        // Removes both pending runnables but leaves lastText unchanged.
        AppUtils.removeCallbacks2(hoverAnnouncement);
        AppUtils.removeCallbacks2(textAnnouncement);
    }

    /**
     * Posts text to be announced after 500 ms. Does nothing if accessibility is disabled.
     *
     * @param view View to post the announcement on
     * @param text Text to be verbalized
     */
    public final void announceDelayed(View view, CharSequence text) {
        // When disabled, nothing is posted and any pending text announcement stays.
        if (!isAccessibilityEnabled(view.getContext())) return;

        // Cancel previously posted events
        AppUtils.removeCallbacks2(textAnnouncement);

        // Prepare the next announcement
        textAnnouncement.prepare(view, text);
        AppUtils.postDelayed2(textAnnouncement, 500L);
    }

    /**
     * Cancels pending announcements and posts the text if it differs from the last text.
     *
     * @param view View to announce the text on
     * @param text Text to be announced
     */
    public final void announceIfChanged(View view, CharSequence text) {

        // The text must not be null. lastText is updated even when accessibility is off, so the
        // same text is not retried later.
        if (text.equals(lastText)) return;

        // Cancel any pending announcements
        cancelPending();

        // Invoke a new announcement request on the current text
        announceDelayed(view, text);

        // Commit the current text
        lastText = text;
    }

    /**
     * Posts a delayed announcement of a position formatted string. Does nothing if accessibility
     * is disabled.
     *
     * @param view View to send the position notification on
     * @param stringId Resource ID of the format string
     * @param x x-axis position, announced as a percentage
     * @param y y-axis position, announced as a percentage
     */
    public final void announceHover(View view, int stringId, float x, float y) {

        if (!isAccessibilityEnabled(view.getContext())) return;

        // After the factor of 100 in run, this is one percentage point.
        final float epsilon = 0.01f;

        // Skip the event if another view was last prepared at nearly the same position
        if ((hoverAnnouncement.view != view)
                && (Math.abs(hoverAnnouncement.x - x) < epsilon)
                && (Math.abs(hoverAnnouncement.y - y) < epsilon)) {
            return;
        }

        // Cancel previously posted events
        AppUtils.removeCallbacks2(hoverAnnouncement);

        hoverAnnouncement.prepare(view, stringId, x, y);

        AppUtils.postDelayed2(hoverAnnouncement, 500L);
    }
}
