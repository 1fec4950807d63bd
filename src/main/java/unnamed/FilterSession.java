package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.google.android.libraries.snapseed.core.NativeCore;
import com.google.android.libraries.snapseed.filterparameters.FilterParameter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The live preview of one editor: the working image, the parameter being edited, and a view that
 * shows the image rendered with it. Each listener added asks for a new render and hears when it
 * is on screen. Subclasses may supply their own preview view.
 */
public class FilterSession {

    public final FilterEngine engine = FilterEngine.instance;
    public volatile FilterParameter parameter;

    private final FilterSessionState state = new FilterSessionState();
    private final PreviewRenderer renderer = new PreviewRenderer(this);
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile DecodedImage image;
    private View previewView;
    private ZoomPanController zoomController;

    public Object getBundle() {
        return state;
    }

    /** Binds the session to its screen and creates its preview view. */
    public void attach(Context context) {
        createView(context);
    }

    /** Stops rendering; queued renders are dropped. */
    public void release() {
        renderer.paused = true;
        previewView = null;
    }

    public void setImage(DecodedImage image) {
        this.image = image;
        Bitmap bitmap = image.bitmap;
        if (bitmap != null) {
            Bitmap small = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.min(256, bitmap.getWidth())),
                    Math.max(1, Math.min(256, bitmap.getHeight())), true);
            int[] pixels = new int[small.getWidth() * small.getHeight()];
            small.getPixels(pixels, 0, small.getWidth(), 0, 0, small.getWidth(), small.getHeight());
            byte[] data = new byte[pixels.length * 4];
            for (int i = 0; i < pixels.length; i++) {
                data[4 * i] = (byte) (pixels[i] >>> 24);
                data[4 * i + 1] = (byte) (pixels[i] >> 16);
                data[4 * i + 2] = (byte) (pixels[i] >> 8);
                data[4 * i + 3] = (byte) pixels[i];
            }
            NativeCore.INSTANCE.loadedImage = new LoadedImage(data,
                    new byte[] {(byte) (small.getWidth() >> 8), (byte) small.getWidth(),
                            (byte) (small.getHeight() >> 8), (byte) small.getHeight()});
        }
        refresh();
    }

    public void setParameter(FilterParameter parameter) {
        this.parameter = parameter;
    }

    public void setFilterParameter(FilterParameter parameter) {
        setParameter(parameter);
    }

    public void attachZoomController(ZoomPanController controller) {
        zoomController = controller;
    }

    public void setZoomPanController(ZoomPanController controller) {
        attachZoomController(controller);
    }

    /** Creates the preview view; a plain image view showing the rendered image. */
    public void createView(Context context) {
        ImageView view = new ImageView(context);
        view.setScaleType(ImageView.ScaleType.FIT_CENTER);
        previewView = view;
    }

    /** The preview view, null before attach. */
    public View getView() {
        return previewView;
    }

    public View createPreviewView() {
        return getView();
    }

    /** Shows a rendered preview; runs on the main thread. */
    protected void onPreviewRendered(Bitmap rendered) {
        View view = getView();
        if (view instanceof ImageView) {
            ((ImageView) view).setImageBitmap(rendered);
        }
    }

    public PreviewRenderer getRenderer() {
        return renderer;
    }

    public RenderState getRenderState() {
        DecodedImage current = image;
        return current != null ? new RenderState(current.bitmap, current.extras) : null;
    }

    /** Renders the preview again. */
    public void refresh() {
        addListener(null);
    }

    /** Renders the preview with the current parameter; the listener (may be null) runs after. */
    public void addListener(ReadyCallback listener) {
        DecodedImage current = image;
        FilterParameter edited = parameter;
        if (current == null || current.bitmap == null) {
            return;
        }
        FilterParameter copy = edited != null ? edited.clone() : null;
        renderer.queueEvent(() -> {
            List filters = copy == null || NativeCore.INSTANCE.isCompare()
                    ? Collections.emptyList() : new ArrayList<>(Collections.singletonList(copy));
            Bitmap rendered = engine.apply(current.bitmap, current.extras, filters, 1);
            mainHandler.post(() -> {
                if (!renderer.paused) {
                    onPreviewRendered(rendered);
                }
                if (listener != null) {
                    listener.onReady();
                }
            });
        });
    }
}
