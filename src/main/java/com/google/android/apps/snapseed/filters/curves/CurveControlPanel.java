package com.google.android.apps.snapseed.filters.curves;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;

import unnamed.ButtonHolder;
import unnamed.CurveAccessibilityHelper;
import unnamed.CurveControlView;
import unnamed.CurveListMessage;
import unnamed.CurveParamsMessage;
import unnamed.CurvePointMessage;
import unnamed.CurveTouchListener;
import unnamed.ExtensionKey;
import unnamed.ExtensionRegistry;
import unnamed.ProtoMessage;
import unnamed.dhc;

/**
 * Graph of the curves tool: the tone curve of one channel over a unit square (input across, output
 * up) with its control points. Touches go to a {@link CurveTouchListener}, which moves, adds and
 * removes points in {@link #curves} and reports each change to {@link #listener}.
 */
public class CurveControlPanel extends View implements CurveControlView {
    /** Channel shown (index into {@link #curves}), or -1. */
    public int channel = -1;
    /** The control points of each channel. */
    public final CurveListMessage[] curves = new CurveListMessage[5];
    public int selectedPoint = -1;
    public int draggedPoint = -1;
    /** The curve as it was when the drag began. */
    public CurveListMessage dragStartCurve;
    public boolean dragging;
    /** Touch reach around a point, in curve units. */
    public float touchRadius;
    public ButtonHolder listener;
    public final CurveAccessibilityHelper accessibilityHelper;
    /** Rendered curve of the shown channel (0..1 per sample), or null to draw from the points. */
    public float[] curveValues;
    /** Where the unit square is drawn. */
    public final RectF graphRect = new RectF();

    private final float density;
    private final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint curvePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public CurveControlPanel(Context context) {
        this(context, null);
    }

    public CurveControlPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setColor(0x66FFFFFF);
        gridPaint.setStrokeWidth(density);
        curvePaint.setStyle(Paint.Style.STROKE);
        curvePaint.setColor(0xFFFFFFFF);
        curvePaint.setStrokeWidth(2 * density);
        pointPaint.setColor(0xFFFFFFFF);
        accessibilityHelper = new CurveAccessibilityHelper(this);
        ViewCompat.setAccessibilityDelegate(this, accessibilityHelper);
        setOnTouchListener(new CurveTouchListener(this));
    }

    /** The unsigned value of a look-up table byte. */
    public static int unsignedValue(int value) {
        return value & 0xFF;
    }

    public float toCurveX(float x) {
        return (x - graphRect.left) / graphRect.width();
    }

    public float toCurveY(float y) {
        return (graphRect.bottom - y) / graphRect.height();
    }

    /** A length in pixels as a length in curve units. */
    public float toCurveSize(float size) {
        return size / graphRect.width();
    }

    /** Sets the points of {@code index} from the serialized curve of its channel parameter. */
    public void setCurve(int index, byte[] buffer) {
        curves[index] = ProtoMessage.parseFrom(CurveListMessage.DEFAULT_INSTANCE, buffer, 0,
                buffer.length, ExtensionRegistry.EMPTY);
        if (index == channel) {
            accessibilityHelper.syncFromPanel();
            invalidate();
        }
    }

    /** Shows channel {@code index}; nothing is selected afterwards. */
    public void showChannel(int index) {
        channel = index;
        selectedPoint = -1;
        accessibilityHelper.syncFromPanel();
        invalidate();
    }

    /** Keeps the parent from taking the touch while a point is dragged. */
    public void onDragStateChanged() {
        ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(dragging);
        }
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float margin = 12 * density;
        graphRect.set(getPaddingLeft() + margin, getPaddingTop() + margin,
                w - getPaddingRight() - margin, h - getPaddingBottom() - margin);
        touchRadius = toCurveSize(24 * density);
        accessibilityHelper.syncFromPanel();
    }

    private float toViewX(float x) {
        return graphRect.left + x * graphRect.width();
    }

    private float toViewY(float y) {
        return graphRect.bottom - y * graphRect.height();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (graphRect.isEmpty()) {
            return;
        }
        canvas.drawRect(graphRect, gridPaint);
        for (int i = 1; i < 4; i++) {
            float x = graphRect.left + graphRect.width() * i / 4;
            float y = graphRect.top + graphRect.height() * i / 4;
            canvas.drawLine(x, graphRect.top, x, graphRect.bottom, gridPaint);
            canvas.drawLine(graphRect.left, y, graphRect.right, y, gridPaint);
        }
        CurveListMessage curve = channel >= 0 && channel < curves.length ? curves[channel] : null;
        if (curve == null) {
            return;
        }
        path.reset();
        dhc table = lookupTable(curve);
        if (curveValues != null && curveValues.length > 1) {
            for (int i = 0; i < curveValues.length; i++) {
                lineTo(i / (float) (curveValues.length - 1), curveValues[i], i == 0);
            }
        } else if (table.size() > 1) {
            for (int i = 0; i < table.size(); i++) {
                lineTo(i / (float) (table.size() - 1), unsignedValue(table.byteAt(i)) / 255f, i == 0);
            }
        } else {
            for (int i = 0; i < curve.entries.size(); i++) {
                CurvePointMessage point = (CurvePointMessage) curve.entries.get(i);
                lineTo(point.inputValue, point.outputValue, i == 0);
            }
        }
        canvas.drawPath(path, curvePaint);
        for (int i = 0; i < curve.entries.size(); i++) {
            CurvePointMessage point = (CurvePointMessage) curve.entries.get(i);
            float radius = (i == selectedPoint ? 8 : 5) * density;
            canvas.drawCircle(toViewX(point.inputValue), toViewY(point.outputValue), radius, pointPaint);
        }
    }

    private void lineTo(float x, float y, boolean first) {
        if (first) {
            path.moveTo(toViewX(x), toViewY(y));
        } else {
            path.lineTo(toViewX(x), toViewY(y));
        }
    }

    /** The look-up table carried with the curve, or an empty one. */
    private static dhc lookupTable(CurveListMessage curve) {
        Object value = curve.extensionFields.getField(
                (ExtensionKey) CurveParamsMessage.curvesExtension.key);
        return value instanceof CurveParamsMessage && ((CurveParamsMessage) value).curveStyle != null
                ? ((CurveParamsMessage) value).curveStyle : dhc.EMPTY;
    }
}
