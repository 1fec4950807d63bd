/*
 * Turns touches on the curve panel into edits of the active channel's curve. A press selects the
 * nearest point within touchRadius or else inserts one on the curve's lookup table, then snapshots
 * the curve and starts a drag. Each move rebuilds the curve from that snapshot with the dragged
 * point moved, clamped or removed; release or cancel announces the outcome and clears the drag.
 * Curves are sent to the panel's listener as bytes and copied into the accessibility helper
 * through syncFromPanel, and every event ends with a redraw and is consumed.
 */
package unnamed;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.apps.snapseed.filters.curves.CurveControlPanel;

import java.util.Iterator;

public final class CurveTouchListener implements View.OnTouchListener {

    final CurveControlPanel panel;

    public CurveTouchListener(CurveControlPanel panel) {
        this.panel = panel;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionevent) {
        switch (motionevent.getAction()) {
        // The first point is always taken as a candidate, so the radius test below decides the
        // hit. Distances are squared and in curve units: with touchRadius 0.05 a point must lie
        // within 0.05, squared 0.0025.
        case MotionEvent.ACTION_DOWN:
            CurveControlPanel curvecontrolpanel4 = panel;
            float f_x0 = motionevent.getX();
            float f_y0 = motionevent.getY();
            float normX = curvecontrolpanel4.toCurveX(f_x0);
            float normY = curvecontrolpanel4.toCurveY(f_y0);
            CurveListMessage curve0 = curvecontrolpanel4.curves[curvecontrolpanel4.channel];
            float threshold0 = curvecontrolpanel4.touchRadius;
            float minDist0 = threshold0 * threshold0;
            int closestIx0 = -1;
            int index0 = 0;
            Iterator curveIter = curve0.entries.iterator();
            while (curveIter.hasNext()) {
                CurvePointMessage pt = (CurvePointMessage) curveIter.next();
                float dx = normX - pt.inputValue;
                float dy = normY - pt.outputValue;
                float dist = (dx * dx) + (dy * dy);
                if (closestIx0 < 0 || dist < minDist0) {
                    closestIx0 = index0;
                    minDist0 = dist;
                }
                index0++;
            }
            // A hit selects that point and falls through to start a drag on it.
            if (minDist0 < curvecontrolpanel4.touchRadius * curvecontrolpanel4.touchRadius && closestIx0 != -1) {
                curvecontrolpanel4.selectedPoint = closestIx0;
                curvecontrolpanel4.invalidate();
            } else {
                // A miss tries to add a point on the curve, allowed only while the channel has
                // fewer than 99 points.
                curvecontrolpanel4 = panel;
                float f_x1 = motionevent.getX();
                float f_y1 = motionevent.getY();
                CurveListMessage curve1 = curvecontrolpanel4.curves[curvecontrolpanel4.channel];
                int numPoints = curve1.entries.size();
                boolean foundEmptyHole = false;
                if (numPoints < 99) {
                    float fNormX1 = curvecontrolpanel4.toCurveX(f_x1);
                    float fNormY1 = curvecontrolpanel4.toCurveY(f_y1);
                    ExtendableProtoMessage message = curvecontrolpanel4.curves[curvecontrolpanel4.channel];
                    ProtoExtension extension = CurveParamsMessage.curvesExtension;
                    message.checkExtension(extension);
                    Object lutValue = message.extensionFields.getField((ExtensionKey) extension.key);
                    if (lutValue == null) {
                        lutValue = extension.defaultValue;
                    } else {
                        extension.fromStoredValue(lutValue);
                    }
                    dhc event1 = ((CurveParamsMessage) lutValue).curveStyle;
                    // Only entries whose x lies within touchRadius of the touch are scanned: with
                    // 256 entries, touch x 0.5 and radius 0.05 the window is 115 to 141, clamped
                    // to the table.
                    int ix0 = Math.max(0, Math.round((fNormX1 - curvecontrolpanel4.touchRadius)
                                * event1.size()));
                    int ix1 = Math.min(event1.size() - 1, Math.round((fNormX1 + curvecontrolpanel4.touchRadius) * event1.size()));
                    closestIx0 = -1;
                    float d0 = curvecontrolpanel4.touchRadius * curvecontrolpanel4.touchRadius;
                    // Nearest sample of the curve's lookup table within the touch radius
                    for (int ix = ix0; ix <= ix1; ix++) {
                        // Both coordinates of an entry are its index or unsigned value divided by
                        // the table size.
                        float xv = ix / (float) event1.size();
                        byte b0 = event1.byteAt(ix);
                        float fYv = CurveControlPanel.unsignedValue(b0) / (float) event1.size();
                        float dx1 = xv - fNormX1;
                        float dy1 = fYv - fNormY1;
                        float dist1 = (dx1 * dx1) + (dy1 * dy1);
                        float prevDist = d0;
                        if (dist1 < prevDist) {
                            d0 = dist1;
                        }
                        if (dist1 < prevDist) {
                            closestIx0 = ix;
                        }
                    }
                    if (closestIx0 >= 0) {
                        float xv0 = closestIx0 / (float) event1.size();
                        byte b1 = event1.byteAt(closestIx0);
                        float fYv0 = CurveControlPanel.unsignedValue(b1) / (float) event1.size();
                        // The curve is rebuilt in order and the new point goes into the first gap
                        // leaving at least 0.04 to both neighbours, with -1 and 2 standing for
                        // open ends. With points at x 0 and 1 and a new x of 0.5 it lands in slot
                        // 1, which becomes selectedPoint; within 0.04 of an existing point nothing
                        // is inserted and the curve stays as it was.
                        CurveDataBuilder curveBuilder = (CurveDataBuilder) CurveListMessage.DEFAULT_INSTANCE
                            .createBuilder();
                        boolean insertedNewPoint = false;
                        float prevX = -1.0f;
                        for (int slot = 0; slot <= numPoints; ++slot) {
                            float nextX;
                            if (slot < numPoints) {
                                nextX = ((CurvePointMessage)(curve1.entries.get(slot))).inputValue;
                            } else {
                                nextX = 2.0f;
                            }
                            if (!insertedNewPoint
                                    && prevX + 0.04f <= xv0
                                    && xv0 <= nextX - 0.04f) {
                                insertedNewPoint = true;
                                curvecontrolpanel4.selectedPoint = slot;
                                ProtoBuilder point = CurvePointMessage.DEFAULT_INSTANCE
                                    .createBuilder();
                                // The builder's instance must be mutable before a write, so
                                // copyOnWrite runs first; bit 1 of channelId is set with
                                // inputValue and bit 2 with outputValue.
                                if (!point.instance.isMutable()) {
                                    point.copyOnWrite();
                                }
                                CurvePointMessage msg0 = (CurvePointMessage) point.instance;
                                msg0.channelId |= 1;
                                msg0.inputValue = xv0;
                                if (!point.instance.isMutable()) {
                                    point.copyOnWrite();
                                }
                                CurvePointMessage msg1 = (CurvePointMessage) point.instance;
                                msg1.channelId |= 2;
                                msg1.outputValue = fYv0;
                                curveBuilder.addPoint((CurvePointMessage) point.build());
                            }
                            if (slot < numPoints) {
                                curveBuilder.addPoint((CurvePointMessage)(curve1.entries.get(slot)));
                                prevX = nextX;
                            }
                        }
                        if (insertedNewPoint) {
                            curvecontrolpanel4.curves[curvecontrolpanel4.channel] = ((CurveListMessage) curveBuilder.build());
                        }
                        foundEmptyHole = insertedNewPoint;
                    }
                }
                // The helper is synced before selectedPoint indexes its points, so the index
                // matches the new curve; then the position is announced and accessibility focus
                // (action 64) moves to the point's virtual view.
                if (foundEmptyHole) {
                    panel.accessibilityHelper.syncFromPanel();
                    CurveControlPanel curvecontrolpanel6 = panel;
                    CurveAccessibilityHelper curveaccessibilityhelper0 = curvecontrolpanel6.accessibilityHelper;
                    int ix3 = curvecontrolpanel6.selectedPoint;
                    float f_x2 = ((PointF)(curveaccessibilityhelper0.points.get(ix3))).x;
                    float f_y2 = ((PointF)(curveaccessibilityhelper0.points.get(ix3))).y;
                    CurveControlView curveView = curveaccessibilityhelper0.view;
                    int curvePercentX = Math.round(f_x2 * 100f);
                    int curvePercentY = Math.round(f_y2 * 100f);
                    AccessibilityAnnouncer.announceText((View) curveView,
                            ((View) curveView).getResources().getString(2131886476, curvePercentX, curvePercentY));
                    curveaccessibilityhelper0.getAccessibilityNodeProvider((View) curveView).performAction(ix3 + 100, 64,
                            null);
                }
                // Listeners get the current curve after every missed press, even when nothing was
                // inserted.
                if (panel.listener != null) {
                    int channelIa = panel.channel;
                    panel.listener.onCurveChanged(channelIa, panel.curves[channelIa].toByteArray());
                }
                // Without an insertion the press selects nothing and starts no drag.
                if (!foundEmptyHole) {
                    panel.selectedPoint = -1;
                    break;
                }
            }
            // A builder from dynamicMethod(5), merged with the current curve and built, becomes
            // the drag snapshot; each move rebuilds from it, never from the curve the last move
            // produced.
            CurveControlPanel curvecontrolpanel5 = panel;
            ProtoMessage current = curvecontrolpanel5.curves[curvecontrolpanel5.channel];
            ProtoBuilder copy = (ProtoBuilder) current.dynamicMethod(5);
            copy.mergeFrom(current);
            curvecontrolpanel5.dragStartCurve = (CurveListMessage) ((CurveDataBuilder) copy).build();
            curvecontrolpanel5 = panel;
            curvecontrolpanel5.dragging = true;
            curvecontrolpanel5.draggedPoint = curvecontrolpanel5.selectedPoint;
            curvecontrolpanel5.onDragStateChanged();
            break;
        // Moves are ignored unless a drag is running on a point.
        case MotionEvent.ACTION_MOVE:
            if (!panel.dragging || panel.draggedPoint < 0) {
                break;
            }
            int curPointIx = panel.draggedPoint;
            CurveListMessage[] moveCurves = panel.curves;
            int moveChannel = panel.channel;
            float moveX = motionevent.getX();
            float moveY = motionevent.getY();
            CurveListMessage oldPointCurve = panel.dragStartCurve;
            int numPoints0 = oldPointCurve.entries.size();
            float fNormX2 = panel.toCurveX(moveX);
            float fNormY2 = panel.toCurveY(moveY);
            // The x value stays 0.04 inside its snapshot neighbours and within 0..1 at the ends:
            // between neighbours at 0.2 and 0.6, a pointer at x 0.7 gives 0.56. The y value is
            // clamped to 0..1.
            float minX = 0f;
            if (curPointIx > 0) {
                minX = ((CurvePointMessage)(oldPointCurve.entries.get(curPointIx - 1))).inputValue
                    + 0.04f;
            }
            float maxX = 1f;
            if (curPointIx + 1 < numPoints0) {
                maxX = ((CurvePointMessage)(oldPointCurve.entries.get(curPointIx + 1))).inputValue
                    - 0.04f;
            }
            CurveDataBuilder newCurve = (CurveDataBuilder) CurveListMessage.DEFAULT_INSTANCE
                .createBuilder();
            // The margin is 40 converted by toCurveSize into curve units; passing it on any side
            // of the unit square counts as outside.
            float relDistHysteresis = panel.toCurveSize(40f);
            boolean hysteresis1 = fNormX2 < -relDistHysteresis || fNormX2 > 1f + relDistHysteresis || fNormY2 < -relDistHysteresis || fNormY2 > 1f + relDistHysteresis;

            // These flags are false for the first and last point, so those are only clamped, never
            // removed.
            boolean keepIp = curPointIx != 0;
            boolean keepIp2 = curPointIx + 1 != numPoints0;
            for (int _ix = 0; _ix < oldPointCurve.entries.size(); ++_ix) {
                if (_ix != curPointIx) {
                    newCurve.addPoint((CurvePointMessage) oldPointCurve.entries.get(_ix));
                    continue;
                }
                // An inner point dragged far outside the graph is removed
                if (!(hysteresis1 && keepIp && keepIp2)) {
                    ProtoBuilder point1 = CurvePointMessage.DEFAULT_INSTANCE
                        .createBuilder();
                    {
                        float frac0 = Math.max(minX, Math.min(fNormX2, maxX));
                        if (!point1.instance.isMutable()) {
                            point1.copyOnWrite();
                        }
                        CurvePointMessage xPoint = (CurvePointMessage) point1.instance;
                        xPoint.channelId |= 1;
                        xPoint.inputValue = frac0;
                        frac0 = Math.max(0f, fNormY2);
                        frac0 = Math.min(1f, frac0);
                        if (!point1.instance.isMutable()) {
                            point1.copyOnWrite();
                        }
                        CurvePointMessage yPoint = (CurvePointMessage) point1.instance;
                        yPoint.channelId |= 2;
                        yPoint.outputValue = frac0;
                    }
                    newCurve.addPoint((CurvePointMessage) point1.build());
                    // selectedPoint follows the dragged point, or is -1 while it is removed; since
                    // moves start from the snapshot, bringing the pointer back restores the point.
                    panel.selectedPoint = _ix;
                } else {
                    panel.selectedPoint = -1;
                }
            }
            // The rebuilt curve replaces the channel's, then the helper is synced and listeners
            // get its bytes.
            moveCurves[moveChannel] = (CurveListMessage) newCurve
                .build();
            panel.accessibilityHelper
                .syncFromPanel();
            if (panel.listener != null) {
                int moveChannelIx = panel.channel;
                panel.listener.onCurveChanged(moveChannelIx, panel.curves[moveChannelIx].toByteArray());
            }
            break;
        case MotionEvent.ACTION_CANCEL:
        case MotionEvent.ACTION_UP:
            // Only an ended drag is announced: a remaining point with its one-based number and
            // rounded percents, a removed one with a separate message.
            if (panel.dragging) {
                panel.accessibilityHelper.syncFromPanel();
                CurveControlPanel curvecontrolpanel9 = panel;
                if (curvecontrolpanel9.selectedPoint != -1) {
                    // sometimes h can be == -1
                    CurveAccessibilityHelper curveaccessibilityhelper2 = curvecontrolpanel9.accessibilityHelper;
                    int ix5 = curvecontrolpanel9.selectedPoint;
                    float f_x6 = ((PointF)(curveaccessibilityhelper2.points.get(ix5))).x;
                    float f_y6 = ((PointF)(curveaccessibilityhelper2.points.get(ix5))).y;
                    CurveControlView curveView = curveaccessibilityhelper2.view;
                    int curvePercentX2 = Math.round(f_x6 * 100f);
                    int curvePercentY2 = Math.round(f_y6 * 100f);
                    AccessibilityAnnouncer.announceText((View) curveView,
                            ((View) curveView).getResources().getString(2131886478, ix5 + 1, curvePercentX2, curvePercentY2));
                } else {
                    AccessibilityAnnouncer.announceText((View) panel.accessibilityHelper.view, ((View) panel.accessibilityHelper.view).getResources().getString(2131886477));
                }
            }
            // The drag state is reset on every up or cancel event, with or without a drag.
            CurveControlPanel curvecontrolpanel12 = panel;
            curvecontrolpanel12.dragging = false;
            curvecontrolpanel12.draggedPoint = -1;
            curvecontrolpanel12.onDragStateChanged();
            break;
        }

        // With a channel set, the accessibility-focused virtual view is refreshed so its text and
        // bounds follow the curve.
        label25:
        {
            if (panel.channel == -1) {
                break label25;
            } else {
                CurveAccessibilityHelper curveaccessibilityhelper4 = panel.accessibilityHelper;
                curveaccessibilityhelper4
                    .invalidateVirtualView(curveaccessibilityhelper4.getAccessibilityFocusedVirtualViewId());
            }
        }
        // Every event redraws the panel and, with a listener, hides its fragment's tool panel;
        // returning true keeps the gesture's later events coming here.
        panel.invalidate();
        if (panel.listener != null) {
            ((FilterEditorFragment) panel.listener.fragment).toolPanel.hidePanel();
        }
        return true;
    }

}
