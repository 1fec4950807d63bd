package com.google.android.apps.snapseed.activities.qrlooks;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * Aiming frame over the camera preview: corner marks around {@link #bounds}, drawn with
 * {@link #paint}, whose colour tells whether a code is seen. Callers invalidate after a change.
 */
public class ScannerAimView extends View {
    public final Rect bounds = new Rect();
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ScannerAimView(Context context) {
        this(context, null);
    }

    public ScannerAimView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFFFFFFFF);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bounds.isEmpty()) {
            return;
        }
        float l = bounds.left;
        float t = bounds.top;
        float r = bounds.right;
        float b = bounds.bottom;
        float arm = Math.min(bounds.width(), bounds.height()) / 5f;
        float[] lines = {
            l, t, l + arm, t, l, t, l, t + arm,
            r, t, r - arm, t, r, t, r, t + arm,
            l, b, l + arm, b, l, b, l, b - arm,
            r, b, r - arm, b, r, b, r, b - arm,
        };
        canvas.drawLines(lines, paint);
    }
}
