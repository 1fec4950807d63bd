package com.google.android.apps.snapseed.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import unnamed.ZoomPanController;

/**
 * Shows the photo of the edit screen. Without a zoom controller the bitmap is fit inside the view
 * and centered; with one, the controller's zoomed and panned rectangle is used.
 */
public class FitImageView extends View {
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final RectF imageRect = new RectF();
    private Bitmap bitmap;
    private ZoomPanController zoomController;

    public FitImageView(Context context) {
        this(context, null);
    }

    public FitImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the bitmap; null clears the view. */
    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        refresh();
    }

    public void setZoomController(ZoomPanController controller) {
        zoomController = controller;
        refresh();
    }

    /** Redraws with the current bitmap and zoom. */
    public void refresh() {
        invalidate();
    }

    /**
     * Puts the bitmap's rectangle in view coordinates into {@code out}; returns false (and an empty
     * rectangle) while there is no bitmap or no size.
     */
    public boolean getImageRect(RectF out) {
        int width = getWidth();
        int height = getHeight();
        if (bitmap == null || width <= 0 || height <= 0) {
            out.setEmpty();
            return false;
        }
        int bw = bitmap.getWidth();
        int bh = bitmap.getHeight();
        if (zoomController != null) {
            zoomController.layoutPreview(width, height, bw, bh, out);
        } else {
            float scale = Math.min((float) width / bw, (float) height / bh);
            float w = bw * scale;
            float h = bh * scale;
            out.set((width - w) / 2, (height - h) / 2, (width + w) / 2, (height + h) / 2);
        }
        return !out.isEmpty();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getImageRect(imageRect)) {
            canvas.drawBitmap(bitmap, null, imageRect, paint);
        }
    }
}
