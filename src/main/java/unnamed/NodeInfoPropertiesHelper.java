/*
 * Forwards single getters and setters to newer AccessibilityNodeInfo properties, each a direct
 * platform call with no state kept. The minimum content-change interval is exposed to callers as
 * milliseconds and crosses between the platform's java.time Duration and the desugared j$.time
 * type through TimeConversions. One separate helper opens a private SharedPreferences file.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import j$.time.Duration;
import j$.time.TimeConversions;

public final class NodeInfoPropertiesHelper {
    public static long getMinContentChangeIntervalMillis(AccessibilityNodeInfo node) {
        // toMillis drops any part below a millisecond, so an interval of 1.9 ms reads back as 1.
        return TimeConversions.convert(node.getMinDurationBetweenContentChanges()).toMillis();
    }

    public static AccessibilityNodeInfo.AccessibilityAction getScrollInDirectionAction() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_IN_DIRECTION;
    }

    public static CharSequence getContainerTitle(AccessibilityNodeInfo node) {
        return node.getContainerTitle();
    }

    public static void getBoundsInWindow(AccessibilityNodeInfo node, Rect bounds) {
        node.getBoundsInWindow(bounds);
    }

    public static void setDataSensitive(AccessibilityNodeInfo node, boolean dataSensitive) {
        node.setAccessibilityDataSensitive(dataSensitive);
    }

    public static void setBoundsInWindow(AccessibilityNodeInfo node, Rect bounds) {
        node.setBoundsInWindow(bounds);
    }

    public static void setContainerTitle(AccessibilityNodeInfo node, CharSequence title) {
        node.setContainerTitle(title);
    }

    public static void setMinContentChangeIntervalMillis(AccessibilityNodeInfo node, long minContentChangeIntervalMillis) {
        // The milliseconds become a desugared Duration, which is converted to the platform type
        // before being set.
        node.setMinDurationBetweenContentChanges(TimeConversions.convert(Duration.ofMillis(minContentChangeIntervalMillis)));
    }

    public static void setQueryFromAppProcessEnabled(AccessibilityNodeInfo node, View view, boolean enabled) {
        node.setQueryFromAppProcessEnabled(view, enabled);
    }

    public static void setRequestInitialAccessibilityFocus(AccessibilityNodeInfo node, boolean focusedOnRequest) {
        node.setRequestInitialAccessibilityFocus(focusedOnRequest);
    }

    public static boolean hasRequestInitialAccessibilityFocus(AccessibilityNodeInfo node) {
        return node.hasRequestInitialAccessibilityFocus();
    }

    public static boolean isAccessibilityDataSensitive(AccessibilityNodeInfo node) {
        return node.isAccessibilityDataSensitive();
    }

    public static SharedPreferences getTextPreferences(Context context) {
        // MODE_PRIVATE limits the file to this app, and the fixed name means every call returns
        // the same preferences.
        return context.getSharedPreferences("TextPreferences", Context.MODE_PRIVATE);
    }
}
