package unnamed;

import com.google.android.libraries.snapseed.core.FilterFactory;
import com.google.android.libraries.snapseed.filterparameters.FilterParameter;

import java.nio.ByteBuffer;

/**
 * The brush tool's edit: its parameter, the last render of its mask (dropped whenever the strokes
 * or options change) and the brush size. Each drag over the photo becomes one stroke, kept as a
 * sub-parameter (type 302) whose buffer (key 2114) holds x, y (0..1 of the image) and radius per
 * touched point.
 */
public final class ParameterStateHolder implements DragListener {
    public final FilterParameter parameter;
    /** Last rendered mask, or null when a new render is needed. */
    public Object cachedValue;
    /** The editor, told of each stroke point once the stroke is stored. */
    public DragListener dragListener;
    private float brushSize = 0.05f;
    private ByteBuffer stroke;

    public ParameterStateHolder(FilterParameter parameter) {
        this.parameter = parameter;
    }

    /** Sets the brush radius: scale pixels on screen at the given zoom, as a share of the image. */
    public void setBrushSize(float scale, float zoom) {
        brushSize = scale / Math.max(zoom, 0.001f) / 1024f;
    }

    @Override
    public void onDrag(float x, float y) {
        if (stroke == null || stroke.remaining() < 12) {
            ByteBuffer grown = ByteBuffer.allocate(stroke == null ? 12 * 64 : stroke.capacity() * 2);
            if (stroke != null) {
                stroke.flip();
                grown.put(stroke);
            }
            stroke = grown;
        }
        stroke.putFloat(x).putFloat(y).putFloat(brushSize);
    }

    @Override
    public void onRelease() {
        if (stroke == null) {
            return;
        }
        byte[] points = new byte[stroke.position()];
        stroke.flip();
        stroke.get(points);
        stroke = null;
        FilterParameter recorded = FilterFactory.createFilterParameter(302);
        recorded.setParameterValue(2114, points);
        synchronized (parameter) {
            parameter.addSubParameters(recorded);
        }
        cachedValue = null;
    }
}
