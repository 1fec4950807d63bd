/*
 * Draws up to four channel histograms as filled, translucent curves on one shared vertical scale.
 * rebuild turns the channel arrays and displayMode into one path per channel and records the view
 * size it built for. onDraw rebuilds when that size has changed.
 */
package com.google.android.libraries.snapseed.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Histogram of the photo: 256 bins per channel (red, green, blue, luminance). Display mode 0 shows
 * the luminance, 1 the three colour channels, 2 all four. After changing the channels or the mode,
 * callers call {@link #rebuild()} and invalidate.
 */
public class HistogramView extends View {
    private static final int[] COLORS = {0x80FF0000, 0x8000FF00, 0x800000FF, 0xC0FFFFFF};

    public int displayMode;
    public float[] firstChannel;
    public float[] secondChannel;
    public float[] thirdChannel;
    public float[] fourthChannel;

    private final Path[] paths = {new Path(), new Path(), new Path(), new Path()};
    private final boolean[] shown = new boolean[4];
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int builtWidth;
    private int builtHeight;

    public HistogramView(Context context) {
        this(context, null);
    }

    public HistogramView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.FILL);
    }

    /** Rebuilds the drawn curves from the channels, scaled so the highest bin shown fills the view. */
    public void rebuild() {
        float[][] channels = {firstChannel, secondChannel, thirdChannel, fourthChannel};
        float max = 0;
        for (int i = 0; i < 4; i++) {
            // For i = 3, (displayMode == 1) == (i < 3) holds whenever the mode is not 1. So mode
            // 0, or any mode other than 1 and 2, shows only luminance, and null channels never
            // show.
            shown[i] = channels[i] != null && (displayMode == 2 || (displayMode == 1) == (i < 3));
            if (shown[i]) {
                for (float v : channels[i]) {
                    // The maximum is taken over every shown channel, so all curves share one
                    // scale.
                    max = Math.max(max, v);
                }
            }
        }
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        builtWidth = getWidth();
        builtHeight = getHeight();
        for (int i = 0; i < 4; i++) {
            Path path = paths[i];
            path.reset();
            // The path stays empty when no bin is positive or the padded area has no size, so
            // onDraw fills nothing.
            if (!shown[i] || max <= 0 || width <= 0 || height <= 0) {
                continue;
            }
            float[] bins = channels[i];
            float left = getPaddingLeft();
            float bottom = getPaddingTop() + height;
            path.moveTo(left, bottom);
            for (int b = 0; b < bins.length; b++) {
                // With 256 bins, bin 0 sits at left and bin 255 at left + width. A bin equal to
                // max reaches the top padding.
                path.lineTo(left + width * b / (float) (bins.length - 1), bottom - height * bins[b] / max);
            }
            path.lineTo(left + width, bottom);
            path.close();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A layout change redraws at the new size without the caller calling rebuild.
        if (builtWidth != getWidth() || builtHeight != getHeight()) {
            rebuild();
        }
        for (int i = 0; i < 4; i++) {
            if (shown[i]) {
                paint.setColor(COLORS[i]);
                canvas.drawPath(paths[i], paint);
            }
        }
    }
}
