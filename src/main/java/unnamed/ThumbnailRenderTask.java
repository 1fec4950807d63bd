/*
 * Produces style previews: one scaled copy of the image is rendered once per value on a parameter
 * clone, and the ordered list reaches the callback through the main looper.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.google.android.libraries.snapseed.filterparameters.FilterParameter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Renders one thumbnail per allowed value of a style key on the render thread, then hands the list
 * to the callback on the main thread.
 */
public final class ThumbnailRenderTask implements Runnable {
    private final PreviewRenderer renderer;
    private final RenderState input;
    private final int width;
    private final int height;
    private final FilterParameter parameter;
    private final int key;
    private final ListResultListener callback;

    public ThumbnailRenderTask(PreviewRenderer renderer, RenderState input, int width, int height,
            FilterParameter parameter, int key, ListResultListener callback) {
        this.renderer = renderer;
        this.input = input;
        this.width = width;
        this.height = height;
        this.parameter = parameter;
        this.key = key;
        this.callback = callback;
    }

    @Override
    public void run() {
        // Without an image nothing is posted, so the callback is never called for this task.
        if (input == null || input.image == null) {
            return;
        }
        // Math.max keeps each side at least 1 because createScaledBitmap rejects zero sizes, so a
        // width of 0 becomes 1.
        Bitmap source = Bitmap.createScaledBitmap(input.image, Math.max(1, width), Math.max(1, height), true);
        List thumbnails = new ArrayList();
        for (int value : parameter.getParameterValues(key)) {
            // A clone per value keeps the caller's parameter unchanged and limits each thumbnail
            // to one style.
            FilterParameter styled = parameter.clone();
            styled.activateStyleOrPreset(key, value);
            thumbnails.add(FilterEngine.instance.apply(source, input.extras, Collections.singletonList(styled), 1));
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            // Paused is read on the main thread at delivery, so a pause that comes after rendering
            // still drops the list.
            if (!renderer.paused) {
                callback.onListResult(thumbnails);
            }
        });
    }
}
