package unnamed;

import com.google.android.libraries.snapseed.filterparameters.FilterParameter;

/**
 * Drives the preview view of a geometry tool (crop, rotate) from its session: the source handle,
 * the parameter being edited, the zoom controller, and a request to bring the view in line with
 * the parameter, which reports whether it could.
 */
public interface ParameterHandler {
    void attach(HandleBase handle);

    void onParameterChanged(FilterParameter parameter);

    void onGesture(GestureHandler gestureHandler);

    boolean applyChange();
}
