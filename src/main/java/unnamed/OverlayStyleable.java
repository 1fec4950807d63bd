package unnamed;

/**
 * Styleable attribute arrays of the editor overlays.
 */
final class OverlayStyleable {
    /** Read by RotationOverlay2 from its overlay style: index 0 is the tick color. */
    static final int[] rotationOverlay = R.styleable.RotationOverlay;

    private OverlayStyleable() {
    }
}
