package unnamed;

import com.google.android.libraries.snapseed.view.ParameterOverlayView;

/** Marker layer of the control point tool; {@link #index} is the marked point, -1 for none. */
public final class PointOverlay extends OverlayLayer {
    public int index = -1;

    public PointOverlay(ParameterOverlayView view) {
        super(view);
    }
}
