package unnamed;

import android.graphics.Canvas;
import android.graphics.PointF;
import android.view.ViewConfiguration;

import com.google.android.libraries.snapseed.view.ParameterOverlayView;

import java.util.ArrayList;
import java.util.List;

/**
 * Parameter gestures of a tool over the whole photo. The first move past the touch slop decides: a
 * horizontal drag changes the active parameter, a drag across the overlay covering
 * {@link #sensitivity} times its range; a vertical drag opens the list of parameters at the finger,
 * scrolls it, and on release selects the parameter under the finger. While the list is open by
 * other means ({@link #isSnapping()}), drags in any direction scroll it.
 */
public abstract class AnimatedOverlay extends OverlayLayer {
    private static final int IDLE = 0;
    private static final int PENDING = 1;
    private static final int VALUE = 2;
    private static final int LIST = 3;

    public GestureHandlerCallbacks callbacks;
    /** Share of the range a drag across the whole overlay covers. */
    public float sensitivity = 1;
    /** True while the list follows a drag. */
    protected boolean animating;
    /** The parameter list being shown, or {@link LabelLayout#EMPTY}. */
    protected LabelLayout layout = LabelLayout.EMPTY;
    /** Scroll of the list: offset of the item shown at {@link #touchPoint}. */
    protected float currentPosition;
    /** The parameters of the bound source, or null. */
    protected SnapTargets snapTargets;
    /** Where the list is centred. */
    protected final PointF touchPoint = new PointF();

    private final LabelRenderer renderer;
    private final float touchSlop;
    private final PointF downPoint = new PointF();
    private SliderSource source;
    private int mode = IDLE;
    private int dragKey = -1;
    private float startValue;
    private float startPosition;

    /** Style 0, the one the tools use, draws the list as bubbles. */
    public AnimatedOverlay(ParameterOverlayView view, int style) {
        super(view);
        renderer = new BubbleLabelRenderer(getOverlayContext());
        touchSlop = ViewConfiguration.get(getOverlayContext()).getScaledTouchSlop();
    }

    /** Binds the parameters to act on; null unbinds. */
    public final void bindController(SliderSource source) {
        this.source = source;
        snapTargets = source == null ? null : new SnapTargets(source);
        detach();
    }

    /** Drops any drag in progress and closes the list without selecting. */
    public final void detach() {
        mode = IDLE;
        animating = false;
        layout = LabelLayout.EMPTY;
        invalidateOverlay();
    }

    /** Opens the list at the centre of the overlay; false when there is nothing to choose from. */
    public final boolean computeSnap() {
        if (!openList(getCenterX(), getCenterY())) {
            return false;
        }
        invalidateOverlay();
        return true;
    }

    /** Whether the list stays open without a touch (opened from a button, or snapping). */
    protected abstract boolean isSnapping();

    /** Closes the list, selecting the parameter it shows at its centre. */
    protected void reset() {
        animating = false;
        mode = IDLE;
        if (!layout.isEmpty()) {
            int index = layout.selectedIndex;
            layout = LabelLayout.EMPTY;
            if (callbacks != null) {
                if (source != null && index >= 0 && index < source.getCount()) {
                    callbacks.onParameterSelected(source.getParameterKey(index));
                }
                callbacks.deselectToolButton();
            }
        }
        invalidateOverlay();
    }

    /** Moves {@code point} so that the list centred on it stays inside the overlay. */
    protected final void convertPoint(PointF point) {
        float halfWidth = layout.bounds.width() / 2f;
        float width = getOverlayWidth();
        float height = getOverlayHeight();
        point.x = halfWidth * 2 >= width ? width / 2 : Math.max(halfWidth, Math.min(point.x, width - halfWidth));
        point.y = Math.max(0, Math.min(point.y, height));
    }

    private boolean openList(float x, float y) {
        if (source == null || source.getCount() < 2) {
            return false;
        }
        List<LabelItem> items = new ArrayList<>();
        for (int i = 0; i < source.getCount(); i++) {
            items.add(renderer.createItem(source.getTitle(i), null));
        }
        layout = renderer.createLayout(items);
        int active = Math.max(0, Math.min(source.getActiveIndex(), items.size() - 1));
        startPosition = layout.getItemOffset(active);
        currentPosition = startPosition;
        layout.selectItemAt(currentPosition);
        touchPoint.set(x, y);
        convertPoint(touchPoint);
        if (callbacks != null) {
            callbacks.onToolActivated();
        }
        return true;
    }

    @Override
    public boolean onTouchDown(float x, float y) {
        downPoint.set(x, y);
        mode = PENDING;
        startPosition = currentPosition;
        return isSnapping();
    }

    @Override
    public boolean onTouchMove(float x, float y) {
        float dx = x - downPoint.x;
        float dy = y - downPoint.y;
        if (mode == PENDING) {
            if (Math.hypot(dx, dy) < touchSlop) {
                return false;
            }
            if (!isSnapping() && Math.abs(dx) > Math.abs(dy)) {
                startValueDrag();
            } else if (isSnapping() || openList(downPoint.x, downPoint.y)) {
                mode = LIST;
                animating = true;
            } else {
                mode = IDLE;
            }
        }
        if (mode == VALUE) {
            dragValue(getOverlayContext().getResources().getConfiguration().getLayoutDirection()
                    == android.view.View.LAYOUT_DIRECTION_RTL ? -dx : dx);
            return true;
        }
        if (mode == LIST) {
            scrollList(startPosition + dy);
            return true;
        }
        return false;
    }

    @Override
    public boolean onTouchEnd() {
        int ended = mode;
        mode = IDLE;
        if (ended == VALUE) {
            if (callbacks != null) {
                callbacks.addToHistory(dragKey);
            }
            return true;
        }
        if (ended == LIST) {
            reset();
            return true;
        }
        return false;
    }

    private void startValueDrag() {
        mode = IDLE;
        if (source == null) {
            return;
        }
        int index = source.getActiveIndex();
        if (index < 0 || index >= source.getCount()) {
            return;
        }
        dragKey = source.getParameterKey(index);
        startValue = source.getValue(dragKey).floatValue();
        mode = VALUE;
    }

    private void dragValue(float dx) {
        Number current = source.getValue(dragKey);
        float min = source.getMinValue(dragKey).floatValue();
        float max = source.getMaxValue(dragKey).floatValue();
        float value = startValue + dx / Math.max(1, getOverlayWidth()) * (max - min) * sensitivity;
        value = Math.max(min, Math.min(value, max));
        Number next = current instanceof Integer ? (Number) Math.round(value) : (Number) value;
        if (!next.equals(current) && callbacks != null) {
            callbacks.applyParameterValue(dragKey, next);
        }
    }

    private void scrollList(float position) {
        int last = layout.items.size() - 1;
        float first = layout.getItemOffset(0);
        float end = layout.getItemOffset(last);
        currentPosition = Math.max(first, Math.min(position, end));
        int before = layout.selectedIndex;
        int index = layout.selectItemAt(currentPosition);
        if (index != before && index >= 0 && callbacks != null) {
            callbacks.onParameterHighlighted(source.getParameterKey(index));
        }
        invalidateOverlay();
    }

    @Override
    public boolean drawContent(Canvas canvas) {
        if (layout.isEmpty()) {
            return false;
        }
        renderer.draw(canvas, layout, Math.round(touchPoint.x), Math.round(touchPoint.y));
        return true;
    }

    /** The parameters of a source as snap targets: their count and the active one. */
    protected static final class SnapTargets {
        private final SliderSource source;

        SnapTargets(SliderSource source) {
            this.source = source;
        }

        public int size() {
            return source.getCount();
        }

        public int currentIndex() {
            return source.getActiveIndex();
        }
    }
}
