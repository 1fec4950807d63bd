// Stands in for the support library's AccessibilityNodeInfoCompat under the rewritten names the
// code calls (android.support.v4.view.accessibility.AccessibilityNodeInfoCompat; also reached as
// xe and NodeInfo). Each call hands on to the real node.
package unnamed;

import android.graphics.Rect;
import android.support.v4.view.accessibility.AccessibilityNodeInfoCompat;
import android.view.accessibility.AccessibilityNodeInfo;

public class AccessibilityNode extends AccessibilityNodeInfoCompat {
    /** The platform node this one fills. */
    public final AccessibilityNodeInfo info;

    public AccessibilityNode(AccessibilityNodeInfo info) {
        super(info);
        this.info = info;
    }

    /** Wraps a platform node; null stays null. */
    public static AccessibilityNode wrap(AccessibilityNodeInfo info) {
        return info == null ? null : new AccessibilityNode(info);
    }

    /** Rewritten setBoundsInParent. */
    public final void n(Rect bounds) {
        setBoundsInParent(bounds);
    }

    public final void setBounds(Rect bounds) {
        setBoundsInParent(bounds);
    }

    /** Rewritten setContentDescription. */
    public final void r(CharSequence description) {
        setContentDescription(description);
    }

    public final void setDescription(CharSequence description) {
        setContentDescription(description);
    }

    /** Rewritten addAction(AccessibilityActionCompat). */
    public final void j(MenuEntry action) {
        addAction(action);
    }

    /** Rewritten addAction(int). */
    public final void i(int action) {
        addAction(action);
    }

    /** Rewritten addAction(int), for a standard action id. */
    public final void addStandardAction(int action) {
        addAction(action);
    }

    /** Rewritten setClassName. */
    public final void p(CharSequence className) {
        setClassName(className);
    }
}
