/*
 * Builds a luminance and RGB histogram of the edited preview on the render thread. run() skips the
 * whole pass while the surface is paused or before an input image exists. Otherwise it renders the
 * one parameter over the input and samples pixels on a square grid. The caller's buffer is zeroed,
 * refilled and passed to the fragment by reference on every run, so each run overwrites what the
 * previous one delivered.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.android.libraries.snapseed.filterparameters.FilterParameter;

import java.util.Arrays;
import java.util.Collections;

/**
 * Render-thread task: renders the preview input with the parameter and counts its histogram into
 * the buffer as four blocks of 256 (luminance, red, green, blue), each scaled to a peak of 1, then
 * hands the buffer to the fragment.
 */
public final class HistogramRenderTask implements Runnable {

    private final PreviewSurfaceView surface;
    private final RenderInput input;
    private final FilterParameter parameter;
    private final HistogramFragment fragment;
    private final float[] buffer;

    public HistogramRenderTask(PreviewSurfaceView surface, RenderInput input, FilterParameter parameter,
            HistogramFragment fragment, float[] buffer) {
        this.surface = surface;
        this.input = input;
        this.parameter = parameter;
        this.fragment = fragment;
        this.buffer = buffer;
    }

    @Override
    public void run() {
        // Nothing is counted and the fragment is not called here, so the buffer keeps its previous
        // contents.
        if (surface.paused || input.image == null) {
            return;
        }
        Bitmap image = FilterEngine.instance.apply(input.image, input.extras, Collections.singletonList(parameter), 1);
        // Only the first 1024 entries are cleared, so the buffer must hold at least that many.
        Arrays.fill(buffer, 0, 1024, 0f);
        // The stride keeps the sample count near 65536 pixels. For example, 4000x3000 gives
        // sqrt(12,000,000 / 65536) ≈ 13.5, so step 13 and about 308 x 231 samples. Any image of at
        // most 65536 pixels uses step 1.
        int step = Math.max(1, (int) Math.sqrt((double) image.getWidth() * image.getHeight() / 65536.0));
        for (int y = 0; y < image.getHeight(); y += step) {
            for (int x = 0; x < image.getWidth(); x += step) {
                int pixel = image.getPixel(x, y);
                int red = Color.red(pixel);
                int green = Color.green(pixel);
                int blue = Color.blue(pixel);
                // The weights sum to 1, so the rounded luminance stays within 0..255 like the
                // channels.
                buffer[Math.round(0.299f * red + 0.587f * green + 0.114f * blue)]++;
                buffer[256 + red]++;
                buffer[512 + green]++;
                buffer[768 + blue]++;
            }
        }
        // Each block is scaled by its own peak. A block with a peak of 0 is skipped rather than
        // divided by zero.
        for (int block = 0; block < 1024; block += 256) {
            float peak = 0;
            for (int i = block; i < block + 256; i++) {
                peak = Math.max(peak, buffer[i]);
            }
            for (int i = block; peak > 0 && i < block + 256; i++) {
                buffer[i] /= peak;
            }
        }
        fragment.onHistogramData(buffer);
    }
}
