package unnamed;

/** Creates a control point where the image was touched, and hears the selection change. */
public interface TouchCallbacks extends PointCallbacks {
    Object createUpoint(float x, float y);

    void onSelectionChanged(Object previous, Object selected);
}
