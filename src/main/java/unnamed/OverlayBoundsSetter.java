/*
 * Fills a caller's rectangle with the image bounds of a parameter overlay, serving as a grid
 * bounds provider such as the accessibility helper set up in ParameterEditFragment. The mode fixes
 * what target holds: modes 0, 2 and 4 expect a ParameterEditFragment, GradientToolFragment or
 * HistoryToolFragment and read its overlay field, leaving the rectangle as passed while that field
 * is null. Every other mode, default included, expects target itself to be a ParameterOverlayView.
 */
package unnamed;

import android.graphics.RectF;

import com.google.android.libraries.snapseed.view.ParameterOverlayView;

/**
 * Copies the bounds of a parameter overlay into the given rectangle; the mode selects how the overlay is found.
 */
public final class OverlayBoundsSetter implements GridBoundsProvider {

    /**
     * Fixed at construction; a target whose class does not match the mode fails with
     * ClassCastException on the first computeBounds call.
     */
    private final int mode;
    public final Object target;

    public OverlayBoundsSetter(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void computeBounds(RectF bounds) {
        switch (mode) {
            case 0: {
                ParameterOverlayView overlay = ((ParameterEditFragment) target).overlayView;
                if (overlay != null) {
                    bounds.set(overlay.getImageBounds());
                }
                break;
            }
            case 1:
                bounds.set(((ParameterOverlayView) target).getImageBounds());
                break;
            case 2: {
                ParameterOverlayView overlay = ((GradientToolFragment) target).parameterOverlay;
                if (overlay != null) {
                    bounds.set(overlay.getImageBounds());
                }
                break;
            }
            case 3:
                bounds.set(((ParameterOverlayView) target).getImageBounds());
                break;
            case 4: {
                ParameterOverlayView overlay = ((HistoryToolFragment) target).parameterOverlay;
                if (overlay != null) {
                    bounds.set(overlay.getImageBounds());
                }
                break;
            }
            case 5: {
                // Reads TutorialFragment's static state before the bounds are copied.
                FilterUiDescription spec = TutorialFragment.DESCRIPTOR;
                bounds.set(((ParameterOverlayView) target).getImageBounds());
                break;
            }
            case 6:
                bounds.set(((ParameterOverlayView) target).getImageBounds());
                break;
            case 7:
                bounds.set(((ParameterOverlayView) target).getImageBounds());
                break;
            case 8:
                bounds.set(((ParameterOverlayView) target).getImageBounds());
                break;
            case 9:
                bounds.set(((ParameterOverlayView) target).getImageBounds());
                break;
            // Unlisted modes, negative ones included, take the same direct-cast path as modes 1
            // and 3.
            default:
                bounds.set(((ParameterOverlayView) target).getImageBounds());
                break;
        }
    }

    public OverlayBoundsSetter(Object target, int mode, byte[] marker) {
        this.mode = mode;
        this.target = target;
    }

}
