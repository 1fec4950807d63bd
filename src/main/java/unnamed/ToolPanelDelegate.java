/*
 * Supplies two overlay items for the text editor. Both take their bounds from the image bounds,
 * shrunk by parameters 43 to 46 and rotated by parameter 2309; item 0 is also grown by the handle
 * size. Only item 0 is selectable, enabled and given the move up and move down actions, which
 * nudge the selector's bounds by 6 or -6. getValue reports the box's diagonal as a percentage
 * between a minimum box and the largest box of the same aspect ratio that fits the image.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.TypedValue;

import com.google.android.libraries.snapseed.filterparameters.FilterParameter;
import com.google.android.libraries.snapseed.view.ParameterOverlayView;

final class ToolPanelDelegate implements GridProvider {
    /**
     * Handle size in pixels, converted once from 48 using the display metrics.
     */
    private final int handleSizePx;
    final ToneTool editor;
    /**
     * Scratch rect reused by every getBounds call.
     */
    private final RectF tempBounds;

    public ToolPanelDelegate(ToneTool styleFragment) {
        this.editor = styleFragment;
        this.tempBounds = new RectF();
        this.handleSizePx = (int) TypedValue.applyDimension(1, 48.0f, styleFragment.getHostResources().getDisplayMetrics());
    }

    @Override
    public final CharSequence getDescription(int i) {
        // Item 0 uses the editor's default description and item 1 embeds the text from parameter
        // 2300. Any other index gets an empty string.
        if (i == 0) {
            return this.editor.getDefaultDescription();
        }
        if (i != 1) {
            return "";
        }
        ToneTool styleFragment = this.editor;
        return styleFragment.formatString(R.string.text_editor_default_description_with_text, styleFragment.filterParameter.getParameterString(2300));
    }

    @Override
    public final void getBounds(int i, RectF rectF) {
        ToneTool styleFragment = this.editor;
        FilterParameter behaviour = styleFragment.filterParameter;
        ParameterOverlayView proxyMapView = styleFragment.viewport;
        RectF imageBounds = proxyMapView.getImageBounds();
        this.tempBounds.set(imageBounds);
        float width = this.tempBounds.width();
        float height = this.tempBounds.height();
        // Parameters 43 to 46 are fractions of the image size. Left and top are offsets from the
        // left and top edges, while right and bottom are positions measured from the left and top.
        // With width 1000, 43 = 0.1 and 44 = 0.8 move left in by 100 and right in by 200.
        this.tempBounds.left += behaviour.getParameterFloat(43) * width;
        this.tempBounds.right -= (1.0f - behaviour.getParameterFloat(44)) * width;
        this.tempBounds.top += behaviour.getParameterFloat(45) * height;
        this.tempBounds.bottom -= (1.0f - behaviour.getParameterFloat(46)) * height;
        // Parameter 2309 is a fraction of a full turn, so 0.25 gives 90 degrees.
        float parameterFloat = ((FilterEditorActivity) this.editor.selector.owner).filterParameter.getParameterFloat(2309) * 360.0f;
        Matrix matrix = new Matrix();
        matrix.setRotate(parameterFloat, this.tempBounds.centerX(), this.tempBounds.centerY());
        // mapRect stores the axis-aligned box around the rotated rect, so a rotated box grows.
        matrix.mapRect(this.tempBounds);
        if (i == 0) {
            // Only item 0 is enlarged, by the handle size on every side.
            this.tempBounds.inset(-this.handleSizePx, -this.handleSizePx);
        }
        rectF.set(this.tempBounds);
    }

    @Override
    public final int getCount() {
        return 2;
    }

    @Override
    public final int getValue(int i) {
        RectF rectF = new RectF();
        // The selector bounds are treated as fractions of the image and scaled to pixels below.
        this.editor.selector.fillBounds(rectF);
        ParameterOverlayView proxyMapView = this.editor.viewport;
        RectF imageBounds = proxyMapView.getImageBounds();
        float width = rectF.width() * imageBounds.width();
        float height = rectF.height() * imageBounds.height();
        ParameterOverlayView proxyMapView2 = this.editor.viewport;
        RectF imageBounds2 = proxyMapView2.getImageBounds();
        float f = width / height;
        float width2;
        float height2;
        // Finds the largest box of the same aspect ratio that fits the image: a wide box takes the
        // full width and a tall one the full height.
        if (f >= 1.0f) {
            width2 = imageBounds2.width();
            height2 = width2 / f;
        } else {
            height2 = imageBounds2.height();
            width2 = height2 * f;
        }
        // hypot is the largest diagonal and hypot2 below the smallest. With diagonals 100 and 500
        // and a current diagonal of 300, the result is 50.
        float hypot = (float) Math.hypot(width2, height2);
        // The smallest box has minSize / 4 as its shorter side, and its longer side is scaled by
        // the aspect ratio.
        float f2 = this.editor.selector.minSize / 4.0f;
        float f3 = f >= 1.0f ? f2 * f : f2 / f;
        float hypot2 = (float) Math.hypot(f2, f3);
        // Position of the current diagonal between the smallest and the largest size, in percent.
        return (int) ((((float) Math.hypot(width, height)) - hypot2) / (hypot - hypot2) * 100.0f);
    }

    @Override
    public final boolean isSelectable(int i) {
        return i == 0;
    }

    @Override
    public final boolean performAction(int i, int i2) {
        RectF rectF = new RectF();
        this.editor.selector.fillBounds(rectF);
        // The move actions nudge by 6 or -6 and report the action handled; any other action id
        // returns false.
        if (i2 == 2131296733) {
            this.editor.transformer.nudge(rectF, 6.0f);
            return true;
        }
        if (i2 == 2131296734) {
            this.editor.transformer.nudge(rectF, -6.0f);
            return true;
        }
        return false;
    }

    @Override
    public final boolean isEnabled(int i) {
        return i == 0;
    }

    @Override
    public final void populateNode(int i, xe menuBuilder) {
        // Only item 0 gets the move actions, and their labels use the same step of 6 that
        // performAction applies.
        if (i == 0) {
            BaseFragment baseFragment = this.editor;
            menuBuilder.addAction(new MenuEntry(2131296733, baseFragment.formatString(R.string.text_editor_contextual_menu_move_up_label, 6)));
            BaseFragment baseFragment2 = this.editor;
            menuBuilder.addAction(new MenuEntry(2131296734, baseFragment2.formatString(R.string.text_editor_contextual_menu_move_down_label, 6)));
        }
    }
}
