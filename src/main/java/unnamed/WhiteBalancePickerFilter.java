package unnamed;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Bundle;

import com.google.android.libraries.snapseed.core.NativeCore;
import com.google.android.libraries.snapseed.core.NativeFilterParameter;
import com.google.android.libraries.snapseed.filterparameters.FilterParameter;
import com.google.android.libraries.snapseed.filterparameters.FilterParameterFormatter;
import com.google.android.libraries.snapseed.view.ParameterOverlayView;
import com.google.android.libraries.snapseed.view.ToolButton;

/**
 * Eyedropper-style white balance picker that samples colors from the photo.
 */
public final class WhiteBalancePickerFilter extends FilterEditorFragment
        implements FilterParameterHolder, PickerListener {

  // Shared filter UI description for the eyedropper tool.
  public static final FilterUiDescription PICKER_TYPE;

  // Identifiers of the temperature and tint parameters.
  private static final cru INTEGER_PARAMS =
      cru.s(
          Integer.valueOf(33),
          Integer.valueOf(34));

  // Formatters for the temperature and tint parameters.
  private static final DecodeHints PARAM_FORMATTERS =
      DecodeHints.of(
          Integer.valueOf(33),
          FilterParameterFormatter.createIntFormatter(2131886687),
          Integer.valueOf(34),
          FilterParameterFormatter.createIntFormatter(2131886690));

  // Picker interaction state.
  public float pickX = -1.0F;
  /**
   * Normalized image coordinates. -1 marks that nothing has been picked yet; activatePicker
   * recentres any point that falls outside the overlay.
   */
  public float pickY = -1.0F;
  /**
   * Holds the 3x3 sample block read around the pick point.
   */
  public final int[] pixelBuffer = new int[9];
  public boolean pickerActive;
  /**
   * Null until the first pick. It is reapplied on activation and saved with the instance state.
   */
  public Integer lastPickedColor;
  public float pickerOffsetX;
  public float pickerOffsetY;
  private ParameterGridController gridController;
  private PickerTouchListener touchListener;
  public ToolButton toolButton;
  public PointF handleSize;
  public Bitmap bitmap;
  public RotationOverlay pickerOverlay;

  static {
    FilterInfoBuilder builder = FilterUiDescription.newBuilder(109);
    builder.setIcon(2131231244);
    builder.setTitle(2131886597);
    builder.filterClass = WhiteBalancePickerFilter.class;
    builder.setLastUpdateRevision(129205662L);
    builder.summary = EventCodes.WHITE_BALANCE_PICKER;
    PICKER_TYPE = builder.build();
  }

  /**
   * Binds the picker overlay and grid accessibility helpers.
   */
  @Override
  protected final void onOverlayReady(ParameterOverlayView overlay) {
    // Mode 0 routes point changes to the picker branch of the listener.
    touchListener = new PickerTouchListener(this, 0);
    pickerOverlay = new RotationOverlay(overlay, touchListener);
    // The overlay stays disabled until activatePicker turns it on.
    pickerOverlay.enabled = false;
    pickerOverlay.setActive(false);
    overlay.addLayer(pickerOverlay);

    gridController = new ParameterGridController(overlay, new PickerGridProvider(this), this);
    gridController.setBoundsProvider(new OverlayBoundsSetter(overlay, 10, null));
    overlay.addLayer(gridController.touchHandler);
  }

  /**
   * Adds the picker toggle and a second tool button to the tool panel.
   */
  @Override
  protected final void bindToolPanel(ToolPanelController controller) {
    super.bindToolPanel(controller);
    controller.reset();

    toolButton = controller.addToolButton(
        2131231201,
        getStringResource(2131886902),
        new OptionClickListener2(this, 16));

    controller.addToolButton(
        2131231385,
        getStringResource(2131886900),
        new OptionClickListener2(this, 17));
  }

  /**
   * Returns true while the picker is inactive.
   */
  @Override
  public final boolean hasMultipleParameters() {
    // Reports a single parameter while picking.
    return !pickerActive;
  }

  /**
   * Deactivates the picker if it is active before delegating.
   */
  @Override
  public final boolean isToolPanelSetUp() {
    // Picking ends before the tool panel check is delegated.
    if (pickerActive) {
      deactivatePicker();
    }
    return super.isToolPanelSetUp();
  }

  /**
   * Returns the temperature and tint parameter identifiers.
   */
  @Override
  public final cru getParameterKeys() {
    return INTEGER_PARAMS;
  }

  /**
   * Updates the picker based on touched image coordinates.
   */
  @Override
  public final void onPickerTouched(int index, float x, float y) {
    // Order matters: the overlay moves first, then the listener samples and applies, then the grid
    // is invalidated so its node bounds follow the new point, then the position is announced.
    pickerOverlay.setNormalized(x, y);
    touchListener.onPointChanged(x, y);
    gridController.invalidateGrid();
    hintHelper.announceFormatted(parameterOverlay, 2131886379, Float.valueOf(x), Float.valueOf(y));
  }

  /**
   * Ignores picker step actions.
   */
  @Override
  public final void onPickerAction(int index, int step) {
  }

  /**
   * Disables the picker overlay and accessibility helpers.
   */
  public final void deactivatePicker() {
    pickerActive = false;
    animateScaleView(true);
    CharSequence pickLabel = getStringResource(2131886902);
    toolButton.setLabel(pickLabel);
    toolButton.setSelected(false);
    pickerOverlay.enabled = false;
    pickerOverlay.setActive(false);
    addSessionListener(null);
    AccessibilityAnnouncer.announceString(rootView, 2131886378);
    gridController.invalidateGrid();
  }

  /**
   * Refreshes picker visuals after parameter updates.
   */
  public final void refreshPicker() {
    updateScaleRange();
    addSessionListener(null);
  }

  /**
   * Applies white balance computed from a sampled color.
   */
  public final void applyWhiteBalance(int color) {
    NativeCore.getWhiteBalanceFromRgb(color, ((NativeFilterParameter) filterParameter).getHandle());
    refreshPicker();
  }

  /**
   * Enables picker interaction and synchronizes overlays.
   */
  public final void activatePicker() {
    // The current gesture finishes before pickerActive is set.
    finishGesture();
    pickerActive = true;
    RectF imageBounds = parameterOverlay.getImageBounds();
    float imageX = imageBounds.left + pickX * imageBounds.width();
    float imageY = imageBounds.top + pickY * imageBounds.height();
    float overlayWidth = parameterOverlay.getWidth();
    float overlayHeight = parameterOverlay.getHeight();
    // A point outside the overlay is moved to the overlay centre, in image-normalized terms. For
    // example, overlay width 1000, image left 100 and width 800 give pickX (500 - 100) / 800 =
    // 0.5.
    if (imageX < 0.0F || imageX > overlayWidth || imageY < 0.0F || imageY > overlayHeight) {
      pickX = (overlayWidth / 2.0F - imageBounds.left) / imageBounds.width();
      pickY = (overlayHeight / 2.0F - imageBounds.top) / imageBounds.height();
    }
    animateScaleView(false);
    CharSequence finishLabel = getStringResource(2131886901);
    toolButton.setLabel(finishLabel);
    toolButton.setSelected(true);
    pickerOverlay.enabled = true;
    pickerOverlay.setActive(true);
    pickerOverlay.setNormalized(pickX, pickY);
    // Reapplies the stored colour, so a restored picker shows the same result.
    if (lastPickedColor != null) {
      applyWhiteBalance(lastPickedColor.intValue());
    }
    addSessionListener(null);
    AccessibilityAnnouncer.announceText(
        rootView,
        formatString(
            2131886377,
            Integer.valueOf(Math.round(pickX * 100.0F)),
            Integer.valueOf(Math.round(pickY * 100.0F))));
    AccessibilityAnnouncer.announceText(rootView, getStringResource(2131886381));
    gridController.invalidateGrid();
  }

  /**
   * Exposes the filter metadata for the eyedropper entry.
   */
  @Override
  protected final FilterUiDescription getFilterInfo() {
    return PICKER_TYPE;
  }

  /**
   * Returns parameter formatters for picker values.
   */
  @Override
  protected final DecodeHints getFormatterRegistry() {
    return PARAM_FORMATTERS;
  }

  /**
   * Stores the loaded bitmap and restores the picker if it was active.
   */
  @Override
  public final void onImageLoaded(Bitmap bitmap) {
    super.onImageLoaded(bitmap);
    this.bitmap = bitmap;
    // onRestoreState may have set pickerActive, so the picker reopens once an image exists.
    if (pickerActive) {
      activatePicker();
    }
  }

  /**
   * Initializes the preview controller once the session is ready.
   */
  @Override
  protected final void onSessionCreated(FilterSession bundle2) {
    new FilterPreviewController(bundle2, this);
  }

  /**
   * Returns the current filter parameter.
   */
  @Override
  public final FilterParameter getParameter() {
    // Starts the busy state; setParameter ends it.
    beginBusy();
    return filterParameter;
  }

  /**
   * Restores picker selection and visibility after configuration changes.
   */
  @Override
  public final void onRestoreState(Bundle bundle) {
    super.onRestoreState(bundle);
    if (bundle != null) {
      pickX = bundle.getFloat("last_x");
      pickY = bundle.getFloat("last_y");
      pickerActive = bundle.getBoolean("is_picker_active");
      // The colour is restored only if it was saved; otherwise lastPickedColor keeps its current
      // value.
      if (bundle.containsKey("last_picked_color")) {
        lastPickedColor = Integer.valueOf(bundle.getInt("last_picked_color"));
      }
    }
  }

  /**
   * Persists picker selection and visibility state.
   */
  @Override
  public final void onSaveInstanceState(Bundle bundle) {
    super.onSaveInstanceState(bundle);
    bundle.putFloat("last_x", pickX);
    bundle.putFloat("last_y", pickY);
    bundle.putBoolean("is_picker_active", pickerActive);
    if (lastPickedColor != null) {
      bundle.putInt("last_picked_color", lastPickedColor.intValue());
    }
  }

  /**
   * Reads values from the updated parameter and ends the busy state.
   */
  @Override
  public final void setParameter(int index, FilterParameter parameter) {
    // The index is ignored; only offsets 2606 and 2607 are read.
    pickerOffsetX = parameter.getParameterFloat(2606);
    pickerOffsetY = parameter.getParameterFloat(2607);
    endBusy();
  }

  /**
   * Deactivates the picker before the view is destroyed.
   */
  @Override
  public final void onDestroyView() {
    // The button's selected state serves as the sign that the picker is active.
    if (toolButton.isSelected()) {
      deactivatePicker();
    }
    super.onDestroyView();
  }
}
