package com.google.android.libraries.snapseed.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Horizontal bar showing a parameter value between {@link #a} (minimum) and {@link #b} (maximum):
 * the part between zero (clamped into the range) and the value {@link #c} is filled, and a tick
 * marks every {@link #d} (step) from the minimum. Callers invalidate after changing the fields.
 */
public class ScaleView extends View {
    public float a;
    public float b = 1;
    public float c;
    public float d;

    private final Paint trackPaint = new Paint();
    private final Paint fillPaint = new Paint();
    private final int defaultHeight;

    public ScaleView(Context context) {
        this(context, null);
    }

    public ScaleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(0x66FFFFFF);
        fillPaint.setColor(0xFF4285F4);
        defaultHeight = Math.round(4 * context.getResources().getDisplayMetrics().density);
    }

    /** The x position of {@code value} in this view. */
    private float toX(float value) {
        float range = b - a;
        float fraction = range > 0 ? (Math.min(Math.max(value, a), b) - a) / range : 0;
        float left = getPaddingLeft();
        float width = getWidth() - left - getPaddingRight();
        if (getLayoutDirection() == LAYOUT_DIRECTION_RTL) {
            fraction = 1 - fraction;
        }
        return left + fraction * width;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = defaultHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float top = getPaddingTop();
        float bottom = getHeight() - getPaddingBottom();
        float tick = Math.max(1, (bottom - top) / 2);
        canvas.drawRect(toX(a), top + tick / 2, toX(b), bottom - tick / 2, trackPaint);
        float origin = toX(Math.min(Math.max(0, a), b));
        float value = toX(c);
        canvas.drawRect(Math.min(origin, value), top, Math.max(origin, value), bottom, fillPaint);
        if (d > 0 && (b - a) / d <= 100) {
            int count = (int) ((b - a) / d + 1e-3f);
            for (int i = 0; i <= count; i++) {
                float x = toX(a + i * d);
                canvas.drawRect(x - tick / 2, top, x + tick / 2, bottom, trackPaint);
            }
        }
    }
}
