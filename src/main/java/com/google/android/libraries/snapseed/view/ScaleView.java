package com.google.android.libraries.snapseed.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Horizontal bar showing a parameter value between {@link #min} and {@link #max}: the part
 * between zero (clamped into the range) and {@link #value} is filled, and a tick marks every
 * {@link #step} from the minimum. Callers invalidate after changing the fields.
 */
public class ScaleView extends View {
    public float min;
    public float max = 1;
    public float value;
    public float step;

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
        float range = max - min;
        float fraction = range > 0 ? (Math.min(Math.max(value, min), max) - min) / range : 0;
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
        canvas.drawRect(toX(min), top + tick / 2, toX(max), bottom - tick / 2, trackPaint);
        float origin = toX(Math.min(Math.max(0, min), max));
        float valueX = toX(value);
        canvas.drawRect(Math.min(origin, valueX), top, Math.max(origin, valueX), bottom, fillPaint);
        if (step > 0 && (max - min) / step <= 100) {
            int count = (int) ((max - min) / step + 1e-3f);
            for (int i = 0; i <= count; i++) {
                float x = toX(min + i * step);
                canvas.drawRect(x - tick / 2, top, x + tick / 2, bottom, trackPaint);
            }
        }
    }
}
