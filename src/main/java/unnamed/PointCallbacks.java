package unnamed;

import android.graphics.PointF;

import com.google.android.libraries.snapseed.filterparameters.FilterParameter;

/** The control points of a tool: each by index, and where it sits (0..1 of the image). */
public interface PointCallbacks {
    FilterParameter getSubParameter(int index);

    PointF getPointOfParameter(Object point);
}
