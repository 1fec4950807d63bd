/*
 * Exposes the curve editor's control points and lookup-table samples to accessibility services as
 * virtual views. syncFromPanel copies the panel's graph rectangle, the active channel's points and
 * its lookup table into this helper. Hit-testing, the id list, node bounds and spoken text all
 * read those copies, so they match the curve only as of the last sync. A point's id is its index
 * plus 100 and a sample's id its table index plus 200; getVirtualViewText turns either id back
 * into text and a touch-sized square.
 */
package unnamed;

import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import com.google.android.apps.snapseed.filters.curves.CurveControlPanel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

// Virtual item ids: control points start at 100, lookup-table samples at 200.
public final class CurveAccessibilityHelper extends CropCallback {
    public final CurveControlView view;
    /**
     * Points in 0..1 curve units, x from inputValue and y from outputValue, in the curve's order.
     */
    public final List points = new ArrayList();
    /**
     * 40 density-independent pixels in screen pixels (unit 1 is COMPLEX_UNIT_DIP); items are hit
     * and bounded by a square this wide.
     */
    private final float touchRadius;
    private final Rect textBounds = new Rect();
    private final RectF hitRect = new RectF();
    /**
     * Pixel rectangle of the graph: curve x 0..1 runs left to right and y 0..1 runs bottom to top.
     */
    private final RectF graphBounds = new RectF();
    /**
     * Lookup table of the active channel, dhc.EMPTY without a curve.
     */
    private dhc lutData;

    public CurveAccessibilityHelper(View view) {
        super(view);
        touchRadius = TypedValue.applyDimension(1, 40f,
                view.getResources().getDisplayMetrics());
        this.view = (CurveControlView)view;
    }

    /**
     * Points win over samples: a point is hit when the touch is within half of touchRadius on both
     * axes. With graph left 0, width 1000, bottom 500, height 500 and touchRadius 120, point (0.5,
     * 0.2) sits at pixel (500, 400), so a touch at (540, 430) hits it.
     */
    @Override
    protected final int getVirtualViewAt(float x, float y) {
        if (view == null) {
            return -1;
        }
        for (int i = 0; i < points.size(); i++) {
            final float pointX = graphBounds.left
                + ((PointF)points.get(i)).x * graphBounds.width();
            final float pointY =
                graphBounds.bottom - ((PointF)points.get(i)).y * graphBounds.height();
            if (Math.abs(pointX - x) <= touchRadius / 2.0f
                    && Math.abs(pointY - y) <= touchRadius / 2.0f) {
                return i + 100;
            }
        }

        // Samples count only while there are fewer than 99 points, the limit under which a touch
        // can add one; every tenth entry is scored by its larger axis distance and the nearest
        // wins.
        if (this.lutData != null && points.size() < 99) {
            float minDist = -1.0f;
            int closestIndex = -1;
            for (int index = 0; index < lutData.size(); index += 10) {
                final byte lutValue = this.lutData.byteAt(index);
                // x is the index's low eight bits over 255, e.g. index 130 gives about 0.51.
                final float lutX = this.graphBounds.left
                    + unsignedByteToFraction(index) * this.graphBounds.width();
                final float lutY =
                    this.graphBounds.bottom - unsignedByteToFraction(lutValue) * this.graphBounds.height();
                final float dist = Math.max(Math.abs(lutX - x), Math.abs(lutY - y));
                if (closestIndex < 0 || dist < minDist) {
                    minDist = dist;
                    closestIndex = index;
                }
            }

            if (closestIndex >= 0 && minDist <= touchRadius / 2.0f) {
                return closestIndex + 200;
            }
        }

        return -1;
    }

    /**
     * Same order, sample limit and stride as getVirtualViewAt, so every id it can return is
     * listed.
     */
    @Override
    protected final void getVisibleVirtualViews(List list) {
        if (view == null) {
            return;
        }
        for (int i = 0; i < points.size(); i++) {
            list.add(Integer.valueOf(i + 100));
        }
        if (this.lutData != null && points.size() < 99) {
            for (int index = 0; index < this.lutData.size(); index += 10) {
                list.add(Integer.valueOf(index + 200));
            }
        }
    }

    @Override
    protected final void onPopulateEventForVirtualView(int virtualViewId, AccessibilityEvent accessibilityevent) {
        final String virtualViewText =
            getVirtualViewText(virtualViewId, hitRect);
        accessibilityevent.setContentDescription(virtualViewText);
        accessibilityevent.setClassName(view.getClass()
                .getName());
    }

    /**
     * A negative id gets the placeholder rectangle and an empty description; otherwise the square
     * written into hitRect is rounded into the node bounds.
     */
    @Override
    protected final void onPopulateNodeForVirtualView(int focus, xe node) {
        if (focus < 0) {
            node.setBounds(AccessibilityAnnouncer.tempRect);
            node.setDescription("");
            return;
        }
        String rectString = getVirtualViewText(focus, hitRect);
        node.setDescription(rectString);
        hitRect.round(textBounds);
        node.setBounds(textBounds);
    }

    /**
     * Only the MenuEntry.DEFAULT action reports true, and nothing is done for it here.
     */
    @Override
    public final boolean onPerformActionForVirtualView(int f1, int f2) {
        return view != null && f2 == MenuEntry.DEFAULT.getId();
    }

    /**
     * Must run after any change of the panel's curve or channel. A negative channel or empty slot
     * leaves no points and an empty table.
     */
    public final void syncFromPanel() {
        RectF rectf = ((CurveControlPanel) view).graphRect;
        graphBounds.set(rectf);
        points.clear();
        final dhc event;
        CurveControlPanel panel = (CurveControlPanel) view;
        if (panel.channel < 0 || panel.curves[panel.channel] == null) {
            event = dhc.EMPTY;
        } else {
            CurveListMessage curve = panel.curves[panel.channel];
            Iterator iter = curve.entries.iterator();
            while (iter.hasNext()) {
                CurvePointMessage p = (CurvePointMessage)iter.next();
                points.add(new PointF(p.inputValue, p.outputValue));
            }
            panel = (CurveControlPanel) view;
            ExtendableProtoMessage message = panel.curves[panel.channel];
            // When the curve message does not have this extension set, the extension's default
            // value supplies the lookup table.
            ProtoExtension extension = CurveParamsMessage.curvesExtension;
            message.checkExtension(extension);
            Object value = message.extensionFields.getField((ExtensionKey) extension.key);
            if (value == null) {
                value = extension.defaultValue;
            } else {
                extension.fromStoredValue(value);
            }
            CurveParamsMessage luts = (CurveParamsMessage) value;
            event = luts.curveStyle;
        }
        lutData = event;
    }

    private static float unsignedByteToFraction(int value) {
        return (value & 0xFF) / 255.0f;
    }

    /**
     * Truncates: 255 gives 100, 128 gives 50.
     */
    private static int unsignedByteToPercent(int value) {
        return (int)((value & 0xFF) * 100L / 255L);
    }

    /**
     * An id past the end of its list, or below 100, yields an empty string and leaves rectf
     * untouched. Point numbers are one-based: id 101 at (0.254, 0.5) is formatted with 2, 25 and
     * 50.
     */
    private final String getVirtualViewText(int focus, RectF rectf) {
        if (view == null) {
            return "";
        }
        if (focus >= 200) {
            final int lutIndex = focus - 200;
            if (lutIndex < lutData.size()) {
                final byte lutValue = lutData.byteAt(lutIndex);
                final int percentIndex = unsignedByteToPercent(lutIndex);
                final int percentValue = unsignedByteToPercent(lutValue);
                final float normIndexX = unsignedByteToFraction(lutIndex);
                final float normValue = unsignedByteToFraction(lutValue);
                computeHandleBounds(normIndexX, normValue, rectf);
                return ((View) view)
                    .getResources().getString(2131886480, percentIndex, percentValue);
            }
        } else if (focus >= 100) {
            int index = focus - 100;
            if (index < points.size()) {
                final float normX = ((PointF)points.get(index)).x;
                final float normY = ((PointF)points.get(index)).y;
                final int percentX = Math.round(normX * 100.0F);
                final int percentY = Math.round(normY * 100.0F);
                computeHandleBounds(normX, normY, rectf);
                return ((View) view).getResources()
                    .getString(2131886479, focus - 99, percentX, percentY);
            }
        }

        return "";
    }

    private final void computeHandleBounds(float normX, float normY, RectF hitRect2) {
        final float graphX = graphBounds.left + normX * graphBounds.width();
        final float graphY =
            graphBounds.bottom - normY * graphBounds.height();
        hitRect2.set(graphX - touchRadius / 2.0f, graphY - touchRadius / 2.0f, graphX + touchRadius / 2.0f,
                graphY + touchRadius / 2.0f);
    }
}
