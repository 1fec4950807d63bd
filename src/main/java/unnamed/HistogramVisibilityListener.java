/*
 * Gesture listener that hides the histogram overlay while long press is enabled and shows it again
 * when disabled. Reset and cancel do nothing.
 */
package unnamed;

final class HistogramVisibilityListener implements LongPressController {
    final HistogramFragment fragment;

    public HistogramVisibilityListener(HistogramFragment histogramFragment) {
        this.fragment = histogramFragment;
    }

    @Override
    public final void setLongPressEnabled(boolean z) {
        int visibility = ((true != z) ? 0 : 4);
        this.fragment.histogramOverlay.setVisibility(visibility);
    }

    @Override
    public final void reset() {
    }

    @Override
    public final void cancel() {
    }
}
