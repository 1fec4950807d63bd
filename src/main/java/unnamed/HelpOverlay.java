/*
 * Shows a help icon centered on the canvas at full opacity and fades it out over 500 ms with
 * deceleration once the user touches or rotates. The public alpha field is the draw opacity: 255
 * means fully shown, 0 means hidden, and setHelpVisible moves between the two.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.animation.DecelerateInterpolator;

import com.google.android.libraries.snapseed.view.ParameterOverlayView;

public final class HelpOverlay extends OverlayLayer {
    public int alpha;
    private final Drawable helpIcon;
    /**
     * Produces values from 255 to 0; the update listener is registered in the constructor.
     */
    private final ValueAnimator fadeAnimator = ValueAnimator.ofInt(255, 0).setDuration(500L);

    public HelpOverlay(ParameterOverlayView parameterOverlayView) {
        super(parameterOverlayView);
        this.alpha = 255;
        this.fadeAnimator.setInterpolator(new DecelerateInterpolator());
        this.fadeAnimator.addUpdateListener(new AnimatorUpdater(this, 5));
        this.helpIcon = DrawableLoader.getDrawable(getOverlayResources(), 2131231240, null);
        this.helpIcon.setBounds(0, 0, this.helpIcon.getIntrinsicWidth(), this.helpIcon.getIntrinsicHeight());
    }

    @Override
    public final boolean onRotateStart(float f, float f2, float f3, float f4) {
        setHelpVisible(false);
        return false;
    }

    public final void setHelpVisible(boolean z) {
        if (z) {
            // Showing cancels any fade and snaps straight to opaque; nothing is done if already
            // opaque and idle.
            if (this.alpha != 255 || this.fadeAnimator.isStarted()) {
                this.fadeAnimator.cancel();
                this.alpha = 255;
                invalidateOverlay();
            }
        } else if (this.alpha == 255 && !this.fadeAnimator.isStarted()) {
            this.fadeAnimator.start();
            invalidateOverlay();
        }
    }

    @Override
    public final boolean drawContent(Canvas canvas) {
        // Fully faded icons draw nothing and report false.
        if (this.alpha == 0) {
            return false;
        }
        // Centers the icon, e.g. canvas 1080 wide, icon 200 wide gives an x offset of 440.
        int width = (canvas.getWidth() - this.helpIcon.getIntrinsicWidth()) / 2;
        int height = (canvas.getHeight() - this.helpIcon.getIntrinsicHeight()) / 2;
        this.helpIcon.setAlpha(this.alpha);
        canvas.save();
        canvas.translate((float) width, (float) height);
        this.helpIcon.draw(canvas);
        canvas.restore();
        return true;
    }

    @Override
    public final boolean onTouchDown(float f, float f2) {
        // Any touch hides the help but returns false.
        setHelpVisible(false);
        return false;
    }
}
