package unnamed;

import com.google.android.libraries.snapseed.filterparameters.FilterParameter;

/** The preview renderer of a filter session: its surface, the input image and the parameter. */
public class PreviewRenderer extends PreviewSurfaceView {

    private final FilterSession session;
    public volatile FilterParameter filterParameter;
    private volatile RenderState renderInput;

    PreviewRenderer(FilterSession session) {
        this.session = session;
    }

    public PreviewSurfaceView getSurfaceView() {
        return this;
    }

    public RenderInput getRenderInput() {
        return renderInput;
    }

    /** Takes the session's current image and parameter for the next frame. */
    public void prepareFrame() {
        filterParameter = session.parameter;
        renderInput = session.getRenderState();
    }
}
