package unnamed;

import android.content.Context;
import android.view.View;

/**
 * Speaks the hints of an overlay control (a moved point, a rotation, a mode) for accessibility,
 * on the overlay's root layer. Nothing is spoken while accessibility is off.
 */
public final class RotationCallback {
    private final View rootLayer;
    private final AccessibilityAnnouncer hintHelper;

    public RotationCallback(View rootLayer, AccessibilityAnnouncer hintHelper) {
        this.rootLayer = rootLayer;
        this.hintHelper = hintHelper;
    }

    public Context getContext() {
        return rootLayer.getContext();
    }

    /** Speaks the text after a short delay, unless it is the text spoken last. */
    public void showMessage(String text) {
        hintHelper.announceIfChanged(rootLayer, text);
    }

    /** Speaks the text now. */
    public void announce(String text) {
        if (AccessibilityAnnouncer.isAccessibilityEnabled(getContext())) {
            AccessibilityAnnouncer.announceText(rootLayer, text);
        }
    }

    /** Speaks the string resId formatted with the percentage rounded to a whole number. */
    public void showValue(int resId, float percent) {
        showMessage(getContext().getString(resId, Math.round(percent)));
    }

    /** Speaks the rotation in whole degrees. */
    public void announceRotation(float degrees) {
        showMessage(getContext().getString(R.string.rotation_degrees_base, Math.round(degrees)));
    }
}
