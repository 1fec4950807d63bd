/*
 * Keeps the crop overlay in step with the filter parameter. attach stores the holder whose bitmap
 * sizes the image. Each parameter change or applyChange turns the four fractional edges into a
 * pixel rectangle on that bitmap and hands it to the overlay. All work is skipped until the editor
 * has an overlay and the holder has a bitmap.
 */
package unnamed;

import android.graphics.RectF;

import com.google.android.libraries.snapseed.filterparameters.FilterParameter;

final class CropGeometryHandler implements ParameterHandler {

    /**
     * Reused buffer; when the parameter is null it keeps its last value, which starts empty.
     */
    private final RectF cropRect;
    private BitmapHolder parameterHolder;
    final CropEditor editor;

    public CropGeometryHandler(CropEditor editor) {
        this.editor = editor;
        cropRect = new RectF();
    }

    private final void updateCropRect() {

        FilterParameter parameter = this.editor.filterParameter;
        int width = parameterHolder.bitmap.getWidth();
        int height = parameterHolder.bitmap.getHeight();

        if (parameter != null) {
            cropRect.set(
                    parameter.getParameterFloat(43) * (float) width,
                    parameter.getParameterFloat(45) * (float) height,
                    parameter.getParameterFloat(44) * (float) width,
                    parameter.getParameterFloat(46) * (float) height
            );
        }

        CropView overlay = this.editor.getCropOverlay();
        overlay.setBitmap(parameterHolder.bitmap);
        RectF rect = cropRect;
        // setCropRect takes origin and size, e.g. fractions 0.1, 0.2, 0.9, 0.8 on 1000 by 500 give
        // 100, 100, 800, 300.
        overlay.setCropRect(rect.left, rect.top, rect.width(), rect.height());
    }

    private final boolean hasTarget() {
        return this.editor.progressView != null && parameterHolder != null
                && parameterHolder.bitmap != null;
    }

    @Override
    public final void attach(HandleBase holder) {
        // The cast throws ClassCastException for any holder that is not a BitmapHolder.
        parameterHolder = (BitmapHolder) holder;
        if (hasTarget()) {
            this.editor.getCropOverlay()
                    .setBitmap(parameterHolder.bitmap);
        }
    }

    @Override
    public final void onParameterChanged(FilterParameter parameter) {
        if (! hasTarget()) {
            return;
        }

        updateCropRect();
    }

    @Override
    public final void onGesture(GestureHandler gesture) {
    }

    @Override
    public final boolean applyChange() {
        if (!hasTarget()) {
            return false;
        }

        updateCropRect();
        FilterParameter parameter = editor.filterParameter;
        if (parameter != null) {
            // The saved ratio is reapplied without animation after the rectangle is set, so the
            // constraint acts on the restored rectangle.
            editor.applyAspectRatio(parameter.getParameterInteger(42), false);
        }
        return true;
    }

}
