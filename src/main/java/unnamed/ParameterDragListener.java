package unnamed;

import android.content.Context;
import android.graphics.PointF;

/**
 * Drag listener for the parameter drag-adjust interface. The first move past the touch slop picks
 * the adjust mode: a horizontal drag adjusts the active parameter value, a vertical drag adjusts
 * the offset.
 */
public final class ParameterDragListener extends GestureListener {

    /**
     * Set together with lastPoint on every touch down.
     */
    private final PointF startPoint = new PointF();
    private final PointF lastPoint = new PointF();

    /**
     * Kept squared so it can be compared with distanceSquared without a square root. For example,
     * a slop of 20 px gives 400.
     */
    private final float touchSlopSquared;

    // Our underlying editor target
    private final ButtonHolder target;

    /**
     * Once set, every move is consumed without effect until onTouchEnd clears it.
     */
    private boolean locked;
    /**
     * -1 means no mode is chosen yet, 0 means horizontal value adjust, 1 means vertical offset
     * adjust.
     */
    private int axis = -1;

    public ParameterDragListener(Context context, ButtonHolder target) {

        Checks.checkArgument(true, "Invalid listener reference!");

        final float touchSlop = DimensionsHelper.getInstance(context).tenDp;

        this.touchSlopSquared = touchSlop * touchSlop;
        this.target = target;
    }

    @Override
    public boolean onTouchDown(float x, float y) {
        startPoint.set(x, y);
        lastPoint.set(x, y);
        // Only records the start; the down event is left for other listeners.
        return false;
    }

    @Override
    public boolean onTouchMove(float x, float y) {

        // A refused drag stays locked until the touch ends
        if (locked) return true;

        boolean handled = false;

        // Measured from lastPoint, which advances only after a handled edit, so small moves add up
        // until they cause a change.
        float deltaX = x - lastPoint.x;
        float deltaY = y - lastPoint.y;
        float distanceSq = AppUtils.distanceSquared(x, y, lastPoint.x, lastPoint.y);

        // Check for minimum slop before an adjust mode is chosen
        if (axis == -1 && distanceSq < touchSlopSquared) {
            return false;
        }

        // Track whether this is the first move event of the drag
        final boolean initial = (axis == -1);

        // On the first move, choose value adjust mode (horizontal drag) or offset adjust mode
        // (vertical drag).
        if (initial) {
            // A tie, including zero movement on both axes, picks the vertical offset mode.
            axis = Math.abs(deltaX) > Math.abs(deltaY) ? 0 : 1;
        }

        // Implement drag behavior for controlling an offset value
        if (axis == 1) {
            final ParameterEditor editor = (ParameterEditor) target.editor;

            if (initial) {
                // The editor may refuse the drag; the user then has to lift and start a new drag.
                final boolean canDrag = editor.canDragVertically();
                locked = !canDrag;
                // The first vertical move only decides the lock; no offset is applied yet.
                return true;
            }

            final float depth = y - lastPoint.y;

            // Attempt a new depth offset adjustment
            if (editor.dragEnabled) {
                // For example, a dragOffset of 100 and a 30 px downward move gives an offset of
                // 70.
                editor.setOffset(editor.dragOffset - depth);
                handled = true;
            }
        } else {
            if (initial) {
                final ParameterEditor editor = (ParameterEditor) target.editor;

                // Finish an offset drag that is still active
                if (editor.isOffsetDragActive()) {
                    editor.release();
                }

                if (editor.hasActiveParameter()) {
                    editor.activeIndex = editor.model.getActiveIndex();
                    int key = editor.model.parameter.getActiveParameterKey();
                    if (key != -1) {
                        editor.rtl = DimensionsHelper.isRtl(editor.getOverlayContext());
                        Object min = editor.model.getMinValue(key);
                        Object max = editor.model.getMaxValue(key);
                        editor.minValue = ((Number) min).floatValue();
                        editor.maxValue = ((Number) max).floatValue();
                        editor.valueMapper = (ValueMapper) editor.valueMappers.get(editor.activeIndex);
                        if (editor.valueMapper == null) {
                            // Fall back to a linear mapping over the overlay width
                            LinearValueMapper mapper = editor.linearMapper;
                            float minValue = editor.minValue;
                            float maxValue = editor.maxValue;
                            int width = editor.getOverlayWidth();
                            float span = editor.dragSpan;
                            mapper.min = minValue;
                            mapper.max = maxValue;
                            mapper.range = maxValue - minValue;
                            // For example, a dragSpan of 2 over an overlay 1000 px wide gives a
                            // scale of 0.002 per pixel.
                            mapper.scale = span / width;
                            editor.valueMapper = editor.linearMapper;
                        }
                        editor.currentValue = ((Number) editor.model.getValue(key)).floatValue();
                        ParameterEditListener listener = editor.listener;
                        if (listener != null && editor.model != null && key != -1) {
                            // Paired with onEditEnd in onTouchEnd for the same axis-0 drag.
                            listener.onEditStart(key);
                            UsageLogger.getInstance().log.begin(EventCategory.PARAMETER,
                                    ParameterEditor.getParameterTag(key));
                        }
                        handled = true;
                    }
                }

                // Without an active parameter the drag stays locked until the touch ends
                locked = !handled;
                return true;
            }

            final float startX = lastPoint.x;
            final ParameterEditor editor = (ParameterEditor) target.editor;
            // Moves below dragThreshold are skipped without advancing lastPoint, so they add up
            // over later events.
            if (editor.activeIndex >= 0 && !(Math.abs(deltaX) < editor.dragThreshold)) {
                // The mapper receives the previous x and the new x, not the accumulated delta.
                float value = editor.valueMapper.map(editor.rtl, editor.currentValue, startX,
                        deltaX + startX);
                if (value != editor.currentValue) {
                    editor.currentValue = value;
                    if (editor.model != null) {
                        int key = editor.model.getParameterKey(editor.activeIndex);
                        ParameterEditListener listener = editor.listener;
                        if (listener != null && editor.model != null) {
                            listener.onValueChanged(key, value);
                        }
                    }
                    handled = true;
                }
            }
        }

        // Commit touch state only after an edit to keep jitter down
        if (handled) {
            lastPoint.x = x;
            lastPoint.y = y;
        }

        return true;
    }

    @Override
    public boolean onTouchEnd() {
        // If the drag was not refused, tell the editor that the adjustment is complete
        if (!locked) {
            // The axis stays -1 if no move passed the slop, so nothing was started and nothing is
            // released.
            switch (axis) {
                case 0: {
                    // End of a parameter value drag
                    final ParameterEditor editor = (ParameterEditor) target.editor;
                    if (editor.model != null) {
                        int key = editor.model.getParameterKey(editor.activeIndex);
                        // Cleared at the end; the next horizontal drag resolves the mapper again.
                        editor.valueMapper = null;
                        ParameterEditListener listener = editor.listener;
                        if (listener != null && editor.model != null && key != -1) {
                            listener.onEditEnd(key);
                            UsageLogger.getInstance().log.end(EventCategory.PARAMETER,
                                    ParameterEditor.getParameterTag(key));
                        }
                    }
                    break;
                }

                case 1:
                    // End of an offset drag
                    final ParameterEditor editor = (ParameterEditor) target.editor;
                    editor.release();
                    break;

                default:
                    // Nothing to release
                    break;
            }
        }

        // Clear local mode and lock flags
        locked = false;
        // Reset so the next touch chooses its mode afresh.
        axis = -1;
        return false;
    }

    @Override
    public boolean onTouchCancel() {
        // Cancel runs the same cleanup as end, so onEditStart/onEditEnd and release stay paired.
        onTouchEnd();
        return false;
    }
}
