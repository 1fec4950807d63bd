/*
 * Image button that opens its owner's overflow menu, either by a plain click or through a
 * touch-forwarding listener that lets a drag continue into the popup. It reports no dividers
 * beside it and keeps its background's touch hotspot a square centred on the padded content area
 * whenever its frame changes.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class OverflowButton extends BaseImageButton implements OverflowCallbacks {
    final OverflowOwner owner;

    public OverflowButton(OverflowOwner overflowOwner, Context context) {
        super(context, null, 2130968609);
        owner = overflowOwner;
        setClickable(true);
        setFocusable(true);
        setVisibility(VISIBLE);
        setEnabled(true);
        AccessibilityUtil.setTooltipText(this, getContentDescription());
        setOnTouchListener(new ForwardingTouchListener(this, this));
    }

    @Override
    public final boolean needsDividerBefore() {
        return false;
    }

    @Override
    public final boolean needsDividerAfter() {
        return false;
    }

    @Override
    public final boolean performClick() {
        // A registered click listener takes precedence; only without one does the button play the
        // click sound (effect 0) and show the menu itself.
        if (super.performClick()) {
            return true;
        }
        playSoundEffect(0);
        owner.showOverflowMenu();
        return true;
    }

    @Override
    protected final boolean setFrame(int l, int t, int r, int b) {
        boolean frame = super.setFrame(l, t, r, b);
        Drawable drawable = getDrawable();
        Drawable background = getBackground();
        if (!(drawable == null || background == null)) {
            int width = getWidth();
            int height = getHeight();
            // The hotspot is a square whose half-side is half the larger dimension, centred on the
            // content centre. Example: 48×40 with left padding 8 and no other padding gives centre
            // (28,20) and bounds (4,-4,52,44).
            int max = Math.max(width, height) / 2;
            int paddingLeft = getPaddingLeft() - getPaddingRight();
            int paddingTop = getPaddingTop() - getPaddingBottom();
            width = (width + paddingLeft) / 2;
            height = (height + paddingTop) / 2;
            DrawableUtil.setHotspotBounds(background, width - max, height - max, width + max, height + max);
        }
        return frame;
    }
}
