package unnamed;

import android.util.SparseArray;

import com.google.android.libraries.snapseed.view.ParameterOverlayView;

/**
 * Drag editing of a tool's parameters over the photo: a horizontal drag moves the active value
 * through a {@link ValueMapper} (per parameter index, else {@link #linearMapper} across
 * {@link #dragSpan} of the range over the overlay width) and reports it to {@link #listener}; a
 * vertical drag moves {@link #dragOffset}, the scroll of the parameter list.
 */
public final class ParameterEditor extends OverlayLayer {
    public boolean dragEnabled;
    public float dragOffset;
    public int activeIndex = -1;
    public boolean rtl;
    public float minValue;
    public float maxValue;
    public float currentValue;
    /** Share of the range a drag across the whole overlay covers. */
    public float dragSpan = 1;
    /** Smallest move, in pixels, that changes the value. */
    public float dragThreshold = 1;
    public ValueMapper valueMapper;
    public final SparseArray<ValueMapper> valueMappers = new SparseArray<>();
    public final LinearValueMapper linearMapper = new LinearValueMapper();
    public ParameterEditListener listener;
    public ParameterSliderModel model;
    private boolean offsetDragging;

    public ParameterEditor(ParameterOverlayView view) {
        super(view);
    }

    /** Starts a list scroll when there is more than one parameter to scroll through. */
    public boolean canDragVertically() {
        dragEnabled = model != null && model.getCount() > 1;
        offsetDragging = dragEnabled;
        return dragEnabled;
    }

    public void setOffset(float offset) {
        dragOffset = offset;
        invalidateOverlay();
    }

    public boolean isOffsetDragActive() {
        return offsetDragging;
    }

    public void release() {
        offsetDragging = false;
        dragEnabled = false;
        invalidateOverlay();
    }

    public boolean hasActiveParameter() {
        return model != null && model.getActiveIndex() >= 0;
    }

    /** Names a parameter in usage logs. */
    public static String getParameterTag(int key) {
        return "parameter_" + key;
    }
}
