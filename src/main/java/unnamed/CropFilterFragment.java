/*
 * Lets the user widen the frame around an image: the image is drawn into a padded bitmap, and a
 * crop rectangle in overlay coordinates is kept at least as large as the image. Crop edges are
 * stored in parameters 43, 45, 44 and 46 as fractions of the image rect, where values below 0 or
 * above 1 reach into the padding. getCropRect fills the shared cropBounds from those parameters
 * while it is empty and reuses it afterwards. CropGestureHandler edits that rect in place and then
 * calls writeCropParameters, and CropHandleAdapter reads the same rect for the accessibility
 * handles.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.accessibility.AccessibilityManager;

import com.google.android.libraries.snapseed.filterparameters.ArrayFilterParameterFormatter;
import com.google.android.libraries.snapseed.filterparameters.FilterParameter;
import com.google.android.libraries.snapseed.filterparameters.FilterParameterFormatter;
import com.google.android.libraries.snapseed.view.ParameterOverlayView;

public final class CropFilterFragment extends FilterEditorFragment implements FilterParameterHolder, PickerListener {
    /**
     * Returned by getImageRect before any image has been loaded.
     */
    private static final RectF emptyRect = new RectF();
    public static final FilterUiDescription filterInfo;
    /**
     * The two arrays pair up by index: the icons feed the fill mode selector, and the labels feed
     * the formatter of parameter 2700.
     */
    private static final int[] fillModeIcons = new int[]{2131230894, 2131231245, 2131230896};
    private static final int[] fillModeLabels = new int[]{2131886563, 2131886564, 2131886561};
    /**
     * Maps parameter ids to formatters: the four crop edges get float formatters, and fill mode
     * 2700 gets an array formatter over fillModeLabels.
     */
    private static final crx parameterFormatters;
    // Accessibility handle index to edge bitmask used by the gesture handler.
    public static final crx cursorTypes;
    /**
     * Crop rectangle in overlay coordinates; it stays empty until getCropRect fills it, and the
     * gesture handler then edits it in place.
     */
    public final RectF cropBounds = new RectF();
    /**
     * Area of the padded bitmap that the image was drawn into, in bitmap pixels.
     */
    private final Rect cropRect = new Rect();
    private View fillModeButton;
    public final FillModeListener fillModeListener;
    public SelectorItem fillModeSelector;
    private CropGestureHandler gestureHandler;
    public ParameterGridController handleOverlay;
    /**
     * Pixel size used both as the touch tolerance around the edges and as the half-size of the
     * accessibility handles; it is set in onRestoreState.
     */
    public int handleSize;
    private CropHandleAdapter handleAdapter;
    /**
     * Set at the first edit of a gesture so the preview is refreshed only once, when the gesture
     * ends.
     */
    public boolean modified;
    /**
     * Full padded bitmap bounds: cropRect grown by the padding on every side.
     */
    private final Rect paddedRect = new Rect();
    public FilterPreviewController previewController;
    /**
     * Backing store for getImageRect's result, overwritten by each call.
     */
    private final RectF scratchRect = new RectF();
    /**
     * Filled by announceCrop with corner ratios from CropHandleAdapter.
     */
    final PointF topLeftPoint = new PointF();
    final PointF bottomRightPoint = new PointF();

    static {
        FilterInfoBuilder filterInfoBuilder = FilterUiDescription.newBuilder(211);
        filterInfoBuilder.setIcon(2131231236);
        filterInfoBuilder.setTitle(2131886574);
        filterInfoBuilder.filterClass = CropFilterFragment.class;
        filterInfoBuilder.setLastUpdateRevision(149297974L);
        filterInfoBuilder.summary = EventCodes.CROP_FILTER_TOOL;
        filterInfo = filterInfoBuilder.build();
        parameterFormatters = crx.i(Integer.valueOf(43), FilterParameterFormatter.createFloatFormatter(2131886692), Integer.valueOf(45), FilterParameterFormatter.createFloatFormatter(2131886694), Integer.valueOf(44), FilterParameterFormatter.createFloatFormatter(2131886693), Integer.valueOf(46), FilterParameterFormatter.createFloatFormatter(2131886695), Integer.valueOf(2700), new ArrayFilterParameterFormatter(2131886685, fillModeLabels, 2131886863));
        crv builder = crx.c();
        // Example: handle 0 maps to 5, which is 1 (left) plus 4 (top), so it drags the top-left
        // corner; handle 3 maps to 2, the right edge alone.
        builder.d(Integer.valueOf(0), Integer.valueOf(5));
        builder.d(Integer.valueOf(1), Integer.valueOf(4));
        builder.d(Integer.valueOf(2), Integer.valueOf(6));
        builder.d(Integer.valueOf(3), Integer.valueOf(2));
        builder.d(Integer.valueOf(4), Integer.valueOf(10));
        builder.d(Integer.valueOf(5), Integer.valueOf(8));
        builder.d(Integer.valueOf(6), Integer.valueOf(9));
        builder.d(Integer.valueOf(7), Integer.valueOf(1));
        cursorTypes = builder.b();
    }

    public CropFilterFragment() {
        FillModeListener fillModeListener = new FillModeListener(this);
        this.fillModeListener = fillModeListener;
    }

    @Override
    protected final FilterUiDescription getFilterInfo() {
        return filterInfo;
    }

    @Override
    public final FilterParameter getParameter() {
        return this.filterParameter;
    }

    @Override
    public final void onRestoreState(Bundle bundle) {
        super.onRestoreState(bundle);
        // Converts 40 dp to pixels (unit 1 is dip) for the current display density.
        this.handleSize = (int) TypedValue.applyDimension(1, 40.0f, getResources().getDisplayMetrics());
    }

    @Override
    public final void setParameter(int i, FilterParameter filterParameter) {
        this.filterParameter.copyFrom(filterParameter);
    }

    @Override
    protected final ValueHolder createBindings() {
        MediaResult mediaResult = new MediaResult();
        // Binds fill mode parameter 2700 to the named key.
        mediaResult.put(2700, "uncrop_last_fill_mode");
        return mediaResult.build();
    }

    @Override
    public final void onFilterReset() {
        // Reopens the fill mode selector panel after a reset.
        this.toolPanel.showPanelWithParameter(this.fillModeButton, this.fillModeSelector, this.fillModeListener);
    }

    @Override
    protected final void onSessionCreated(FilterSession session) {
        this.previewController = new FilterPreviewController(session, this);
    }

    @Override
    public final void onParameterHighlighted(int i) {
    }

    @Override
    protected final void onOverlayReady(ParameterOverlayView parameterOverlayView) {
        ParameterOverlayView parameterOverlayView2 = parameterOverlayView;
        CropGestureHandler cropGestureHandler = new CropGestureHandler(this, parameterOverlayView2);
        this.gestureHandler = cropGestureHandler;
        parameterOverlayView2.addLayer(this.gestureHandler);
        CropHandleAdapter cropHandleAdapter = new CropHandleAdapter(this);
        this.handleAdapter = cropHandleAdapter;
        // The handle grid is always created because the gesture callbacks invalidate it, but its
        // touch layer is added only when accessibility is on.
        this.handleOverlay = new ParameterGridController(parameterOverlayView2, this.handleAdapter, this);
        if (AccessibilityAnnouncer.isAccessibilityEnabled(getContext())) {
            parameterOverlayView2.addLayer(this.handleOverlay.touchHandler);
        }
    }

    @Override
    public final void onPickerTouched(int i, float f, float f2) {
    }

    @Override
    public final void onImageLoaded(Bitmap bitmap) {
        Bitmap createBitmap;
        FilterParameter filterParameter;
        // Padding is an eighth of the longer side, and the scale shrinks image plus padding so the
        // padded side fits in 2048 pixels. Example: a 4000x3000 bitmap gives padding 500 and scale
        // 2048/5000 = 0.4096.
        int round = Math.round(Math.max(bitmap.getWidth(), bitmap.getHeight()) * 0.125f);
        double min = Math.min(1.0d, ((double) 2048) / ((double) (Math.max(bitmap.getWidth(), bitmap.getHeight()) + (round * 2))));
        // Continuing the example, padding becomes 204, width 1638 and bottom 1229 + 204 = 1433, so
        // cropRect is (204,204,1842,1433) and the padded bitmap is 2046x1637.
        round = (int) (round * min);
        int min2 = Math.min(2048, (int) Math.round(((double) bitmap.getWidth()) * min));
        // min3 already includes the top offset, so it serves directly as the bottom.
        int min3 = Math.min(2048, (int) Math.round(((double) bitmap.getHeight()) * min)) + round;
        this.cropRect.set(round, round, min2 + round, min3);
        this.paddedRect.set(this.cropRect);
        this.paddedRect.inset(-round, -round);
        createBitmap = Bitmap.createBitmap(this.paddedRect.width(), this.paddedRect.height(), Bitmap.Config.ARGB_8888);
        // Draws the whole source scaled into cropRect; the padding around it keeps the new ARGB
        // bitmap's transparent pixels.
        new Canvas(createBitmap).drawBitmap(bitmap, null, this.cropRect, null);
        filterParameter = this.filterParameter;
        // Records the image area within the padded bitmap in parameters 501 to 504, as left, top,
        // width and height.
        filterParameter.setParameterInteger(501, this.cropRect.left);
        filterParameter.setParameterInteger(502, this.cropRect.top);
        filterParameter.setParameterInteger(503, this.cropRect.width());
        filterParameter.setParameterInteger(504, this.cropRect.height());
        // The padded bitmap, not the original, is passed on.
        super.onImageLoaded(createBitmap);
    }

    /**
     * Handles an accessibility step on handle i by replaying a short drag through the gesture
     * handler; the sign of i2 picks outward or inward.
     */
    @Override
    public final void onPickerAction(int i, int i2) {
        RectF cropRect = getCropRect();
        float centerX = cropRect.centerX();
        float centerY = cropRect.centerY();
        // Direction in which the selected handle is moved outward.
        float directionX = 1.0f;
        float directionY = 0.0f;
        // The handle index picks the start point and the outward direction, following
        // CropHandleAdapter's order from 0 at the top-left corner clockwise to 7 on the left edge;
        // an unknown index leaves both directions at 0, so nothing moves.
        switch (i) {
            case 0:
                centerX = cropRect.left;
                centerY = cropRect.top;
                directionX = -1.0f;
                directionY = directionX;
                break;
            case 1:
                centerY = cropRect.top;
                directionX = 0.0f;
                directionY = -1.0f;
                break;
            case 2:
                centerX = cropRect.right;
                centerY = cropRect.top;
                directionY = -1.0f;
                break;
            case 3:
                // Keeps direction (1, 0) and the center y, so it pushes the midpoint of the right
                // edge to the right.
                centerX = cropRect.right;
                break;
            case 4:
                centerX = cropRect.right;
                centerY = cropRect.bottom;
                directionY = directionX;
                break;
            case 5:
                centerY = cropRect.bottom;
                directionY = 1.0f;
                directionX = 0.0f;
                break;
            case 6:
                centerX = cropRect.left;
                centerY = cropRect.bottom;
                directionY = 1.0f;
                directionX = -1.0f;
                break;
            case 7:
                centerX = cropRect.left;
                directionX = -1.0f;
                break;
            default:
                directionX = 0.0f;
                break;
        }
        RectF imageBounds = this.parameterOverlay.getImageBounds();
        RectF imageRect = getImageRect();
        float margin = imageBounds.right - imageRect.right;
        // Each step is a hundredth of the gap between the image and the right side of the image
        // bounds, and the drag is 20 steps. Example: a 50 px gap and a positive i2 move the handle
        // 10 px outward.
        float step = Math.signum((float) i2) * (margin / 100.0f);
        // The down, move and end calls replay one full drag, so edge clamping, parameter writes,
        // preview refresh and the announcement all happen as they do for touch.
        this.gestureHandler.onTouchDown(centerX, centerY);
        float distance = step * 20.0f;
        this.gestureHandler.onTouchMove(centerX + directionX * distance, centerY + directionY * distance);
        this.gestureHandler.onTouchEnd();
    }

    @Override
    protected final crx getFormatterRegistry() {
        return parameterFormatters;
    }

    @Override
    protected final boolean isOnBoardingEnabled() {
        return false;
    }

    @Override
    protected final void bindToolPanel(ToolPanelController toolPanelController) {
        super.bindToolPanel(toolPanelController);
        this.fillModeSelector = new ToolStyleChoiceParameter(this, 2700, fillModeIcons);
        toolPanelController.reset();
        this.fillModeButton = toolPanelController.addToolButton(2131230967, getText(2131886562), new ClickHandler2((Object) this, (Object) toolPanelController, 9));
    }

    /**
     * Computes cropBounds from the edge fractions only while it is empty; after that it returns
     * the same cached rect, which callers edit in place.
     */
    public final RectF getCropRect() {
        if (this.cropBounds.isEmpty()) {
            FilterParameter filterParameter = this.filterParameter;
            float parameterFloat = filterParameter.getParameterFloat(43);
            float parameterFloat2 = filterParameter.getParameterFloat(45);
            float parameterFloat3 = filterParameter.getParameterFloat(44);
            float parameterFloat4 = filterParameter.getParameterFloat(46);
            RectF imageRect = getImageRect();
            // Example: image rect (100,100,300,250) and a left fraction of -0.25 give crop left
            // 100 - 50 = 50.
            this.cropBounds.set(imageRect.left + (parameterFloat * imageRect.width()), imageRect.top + (parameterFloat2 * imageRect.height()), imageRect.left + (parameterFloat3 * imageRect.width()), imageRect.top + (parameterFloat4 * imageRect.height()));
        }
        return this.cropBounds;
    }

    /**
     * Maps cropRect from padded bitmap pixels to overlay coordinates, using one scale taken from
     * the width ratio for both axes.
     */
    public final RectF getImageRect() {
        if (this.paddedRect.isEmpty()) {
            return emptyRect;
        }
        RectF imageBounds = this.parameterOverlay.getImageBounds();
        float width = imageBounds.width() / ((float) this.paddedRect.width());
        this.scratchRect.set(imageBounds.left + (width * ((float) this.cropRect.left)), imageBounds.top + (width * ((float) this.cropRect.top)), imageBounds.left + (width * ((float) this.cropRect.right)), imageBounds.top + (width * ((float) this.cropRect.bottom)));
        // The same scratch rect is returned on every call, so a caller must copy it if it needs
        // the value after another call.
        return this.scratchRect;
    }

    /**
     * Only when accessibility is on, speaks the four corner ratios as whole percentages; current
     * speech is interrupted before the text goes to hintHelper.
     */
    public final void announceCrop() {
        if (AccessibilityAnnouncer.isAccessibilityEnabled(this.context)) {
            this.handleAdapter.computeCornerRatios(this.topLeftPoint, this.bottomRightPoint);
            String string = getString(2131886408, new Object[]{Integer.valueOf(Math.round(this.topLeftPoint.x * 100.0f)), Integer.valueOf(Math.round(this.topLeftPoint.y * 100.0f)), Integer.valueOf(Math.round(this.bottomRightPoint.x * 100.0f)), Integer.valueOf(Math.round(this.bottomRightPoint.y * 100.0f))});
            ((AccessibilityManager) this.context.getSystemService("accessibility")).interrupt();
            this.hintHelper.announceIfChanged(this.parameterOverlay, string);
        }
    }

    /**
     * Inverse of getCropRect: converts cropBounds into fractions of the image rect and clamps them
     * so the stored crop never lies inside the image.
     */
    public final void writeCropParameters() {
        RectF imageRect = getImageRect();
        RectF cropRect = getCropRect();
        float width = (cropRect.left - imageRect.left) / imageRect.width();
        float height = (cropRect.top - imageRect.top) / imageRect.height();
        // Right and bottom are stored as 1 plus the overshoot: image right 300, crop right 340 and
        // width 200 give 1.2. A crop left of 120 on an image left of 100 would give 0.1, which is
        // clamped to 0.
        float width2 = 1.0f + ((cropRect.right - imageRect.right) / imageRect.width());
        float height2 = 1.0f + ((cropRect.bottom - imageRect.bottom) / imageRect.height());
        FilterParameter filterParameter = this.filterParameter;
        filterParameter.setParameterFloat(43, Math.min(0.0f, width));
        filterParameter.setParameterFloat(45, Math.min(0.0f, height));
        filterParameter.setParameterFloat(44, Math.max(1.0f, width2));
        filterParameter.setParameterFloat(46, Math.max(1.0f, height2));
    }
}
