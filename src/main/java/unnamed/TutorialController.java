package unnamed;

import android.graphics.PointF;

/**
 * State of the RAW develop tool's white balance spot, kept across openings of the tool: whether
 * the spot shows, whether it has been placed since the presets opened, and where it sits (as
 * fractions of the photo).
 */
public final class TutorialController {
    public boolean active;
    public boolean stepCompleted;
    private final PointF point = new PointF(0.5f, 0.5f);

    public PointF getPoint() {
        return point;
    }
}
