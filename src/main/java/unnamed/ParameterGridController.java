/*
 * Switches one ParameterOverlayView between two accessibility modes. In item mode,
 * GridAccessHelper exposes the GridProvider's items. In grid mode, GridAccessibilityHelper exposes
 * a cell grid for picking a position. enterGridMode installs the grid helper and records
 * selectedIndex. GridTouchHandler restores the item helper after a cell is chosen and reports it
 * through the PickerListener. The constructor installs the item helper, so item mode is the
 * starting state.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.google.android.libraries.snapseed.view.ParameterOverlayView;

public final class ParameterGridController {
  public final ParameterOverlayView overlayView;
  public final PickerListener listener;
  public final GridProvider provider;
  /**
   * Set by enterGridMode and cleared by GridTouchHandler once a cell is picked.
   */
  public boolean gridActive;
  public final GridAccessHelper accessHelper;
  public final GridAccessibilityHelper gridHelper;
  public final GridTouchHandler touchHandler;
  /**
   * Recorded on every enterGridMode call, even when the item is disabled and grid mode is refused.
   */
  public int selectedIndex;

  public ParameterGridController(ParameterOverlayView overlayView, GridProvider provider,
                                 PickerListener listener) {
    this.overlayView = overlayView;
    this.listener = listener;
    this.provider = provider;
    this.accessHelper = new GridAccessHelper(overlayView, provider, this);
    this.gridHelper = new GridAccessibilityHelper(overlayView);
    this.touchHandler = new GridTouchHandler(this, overlayView);

    overlayView.setAccessibilityHelper(this.accessHelper);
  }

  public final int getFocusedIndex() {
    return accessHelper.getAccessibilityFocusedVirtualViewId();
  }

  public final void invalidateGrid() {
    accessHelper.invalidateRoot();
  }

  public final void notifyAction(int index, int step) {
    if (provider.isSelectable(index)) {
      listener.onPickerAction(index, step);
    }
  }

  public final void setBoundsProvider(GridBoundsProvider provider) {
    gridHelper.boundsProvider = provider;
  }

  public final boolean enterGridMode(int index) {
    boolean enabled = provider.isEnabled(index);
    selectedIndex = index;

    if (!enabled) {
      return false;
    }

    gridActive = true;
    // Forced, so the grid area is refetched rather than reused from the previous entry.
    gridHelper.updateGridDimensions(true);
    overlayView.setAccessibilityHelper(gridHelper);

    Context context = overlayView.getContext();
    SharedPreferences prefs = SettingsPreferences.getPreferences(context);
    boolean isFirstUse = prefs.getBoolean("first_a11y_grid_use", true);

    // The long toast (duration 1 is Toast.LENGTH_LONG) shows until the flag is stored as false, so
    // later entries skip it.
    if (isFirstUse) {
      Toast.makeText(context, 2131886092, 1).show();

      Context context2 = overlayView.getContext();
      SettingsPreferences.getPreferences(context2).edit()
          .putBoolean("first_a11y_grid_use", false).apply();
    }

    return true;
  }

  public final void enterGridModeForTouchExploration() {
    if (!AccessibilityAnnouncer.isTouchExplorationEnabled2(overlayView.getContext())) {
      return;
    }
    enterGridMode(-2);
  }
}
