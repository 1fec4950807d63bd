// Stands in for the support library's AccessibilityActionCompat under its rewritten name
// (android.support.v4.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat).
package unnamed;

import android.support.v4.view.accessibility.AccessibilityNodeInfoCompat;

public class MenuEntry extends AccessibilityNodeInfoCompat.AccessibilityActionCompat {
    public static final MenuEntry CLICK = new MenuEntry(AccessibilityNodeInfoCompat.ACTION_CLICK, null);
    /** The action a virtual item performs by default: a click. */
    public static final MenuEntry DEFAULT = CLICK;
    public static final MenuEntry SCROLL_FORWARD = new MenuEntry(AccessibilityNodeInfoCompat.ACTION_SCROLL_FORWARD, null);
    public static final MenuEntry SCROLL_BACKWARD = new MenuEntry(AccessibilityNodeInfoCompat.ACTION_SCROLL_BACKWARD, null);

    public MenuEntry(int id, CharSequence label) {
        super(id, label);
    }
}
