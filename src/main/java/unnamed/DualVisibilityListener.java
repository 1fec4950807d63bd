/*
 * Passes each visibility change first to the wrapped listener and then to the controller's current
 * fragment, if there is one. The fragment is read anew at every event, so a fragment attached
 * later still gets notified.
 */
package unnamed;

public final class DualVisibilityListener implements PanelListener {
    public final PanelListener listener;
    public final SlidePanelController panelHolder;

    public DualVisibilityListener(SlidePanelController panelHolder, PanelListener listener) {
        this.panelHolder = panelHolder;
        this.listener = listener;
    }

    @Override
    public final void onPanelVisibility(boolean visible) {
        this.listener.onPanelVisibility(visible);
        PanelBase fragment = this.panelHolder.fragment;
        if (fragment != null) {
            fragment.onPanelVisibility(visible);
        }
    }
}
