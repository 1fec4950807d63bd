/*
 * Edits control points, each a sub-parameter of the main filter parameter with its position under
 * keys 501 and 502. The overlay controller reports picks and selection changes back here. A pick
 * on empty space creates a point at the clamped touch position, and a pick on a point moves it.
 * Selecting a point makes it the active parameter that the tool controller, gestures and touch
 * handler edit. Values copy to and paste from a float array kept across instance saving. With
 * touch exploration on, a ParameterGridController exposes the points as a focusable grid.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.Space;

import com.google.android.libraries.snapseed.core.FilterFactory;
import com.google.android.libraries.snapseed.filterparameters.FilterParameter;
import com.google.android.libraries.snapseed.filterparameters.FilterParameterFormatter;
import com.google.android.libraries.snapseed.view.ParameterOverlayView;
import com.google.android.libraries.snapseed.view.ToolButton;

import java.util.ArrayList;
import java.util.List;

/**
 * Tool that edits the control points of a filter.
 */
public final class UPointToolFragment extends FilterEditorFragment implements PointCallbacks,
  ParameterValueCallbacks, TouchCallbacks, PickerListener {

  /**
   * Singleton descriptor for this tool.
   */
  public static final FilterUiDescription TOOL_DESCRIPTOR;

  static {
    // Built once at class load with id 213, icon, title, fragment class and event summary.
    FilterInfoBuilder builder = FilterUiDescription.newBuilder(213);
    builder.setIcon(2131231211);
    builder.setTitle(2131886583);
    builder.filterClass = UPointToolFragment.class;
    builder.summary = EventCodes.EVENT_UPOINT;
    TOOL_DESCRIPTOR = builder.build();
  }

  // Controllers
  public OverlayController overlayController;
  /**
   * Created inactive in onOverlayReady, where its index seeds subParameterIndex; nulled in
   * onOverlayDetached.
   */
  public PointOverlay overlayView;
  
  // Touch helper and handler/listener
  public ParameterGridController touchHelper;

  /**
   * Created with the fragment, so it exists before any view or overlay.
   */
  public final DrawingTools gestureHandler = new DrawingTools(this);
  
  // Buttons
  private ToolButton addButton;
  /**
   * Enabled from overlayController.isEnabled() when busy state ends and on selection changes; its
   * selected state picks the spoken description.
   */
  public ToolButton toggleButton;

  // Parameter values
  
  // Parameter keys offered for editing; the longer list is used with touch exploration
  private ImmutableList activeTypes = TYPES_WITHOUT_SUB;

  /**
   * Values of SUB_PARAMETER_KEYS in list order, or null when nothing was copied; saved and
   * restored with the instance state.
   */
  private float[] clipboardState;
  
  // Selected point, or null
  private FilterParameter activeParameter;
  
  public int selectedIndex;
  
  public int subParameterIndex;
  
  // Original bitmap
  public Bitmap sourceBitmap;
  
  // Width of original bitmap (cached)
  public int bitmapWidth;
  // Height of original bitmap (cached)
  public int bitmapHeight;
  
  // Current scale
  public float scale = 1f;

  public final View.OnClickListener clickListener = new OptionClickListener2(this, 9);
  
  // True if we are adding
  public boolean addingUpoint;
  
  public int accentColor;
  
  // View to anchor popup
  private View anchorSpace;
  
  /**
   * Vertical gap in pixels between the touch point and the popup, read in onCreate.
   */
  private int popupOffset;
  
  public PopupWindow popupWindow;
  
  public static final Rect UNIT_RECT = new Rect(0, 0, 1, 1);

  /** The types of sub-parameters we need to show in regular editing mode. */
  private static final ImmutableList TYPES_WITHOUT_SUB =
    ImmutableList.of(
      Integer.valueOf(0),
      Integer.valueOf(1),
      Integer.valueOf(2),
      Integer.valueOf(16));

  /**
   * Same keys, in the same order, as SUB_PARAMETER_KEYS.
   */
  private static final ImmutableList TYPES_WITH_SUB =
    ImmutableList.of(
      Integer.valueOf(0),
      Integer.valueOf(1),
      Integer.valueOf(2),
      Integer.valueOf(16),
      Integer.valueOf(4));

  /** Parameter keys copied to and from the clipboard. */
  private static final ImmutableList SUB_PARAMETER_KEYS =
    ImmutableList.of(
      Integer.valueOf(0),
      Integer.valueOf(1),
      Integer.valueOf(2),
      Integer.valueOf(16),
      Integer.valueOf(4));

  /**
   * Formatters of the parameter values.
   */
  private static final FormatterSourceRegistry FORMATTERS = ImmutableMap.of(
    0, FilterParameterFormatter.createIntFormatter(2131886660),
    1, FilterParameterFormatter.createIntFormatter(2131886663),
    2, FilterParameterFormatter.createIntFormatter(2131886679),
    16, FilterParameterFormatter.createIntFormatter(2131886684),
    4, FilterParameterFormatter.createIntFormatter(2131886662));

  @Override
  protected FilterUiDescription getFilterInfo() {
    return TOOL_DESCRIPTOR;
  }

  /**
   * Return active parameter. With touch exploration enabled the return value may
   * be the sub-parameter focused in the helper grid.
   */
  @Override
  public FilterParameter getFilterParameter() {
    // With touch exploration on and the grid not active, the helper's focused point wins. An
    // out-of-range focus gives null from getSubParameter and falls through to the selected point,
    // and then to the whole filter parameter.
    if (AccessibilityAnnouncer.isTouchExplorationEnabled2(getActivity()) && touchHelper != null
      && !touchHelper.gridActive) {
      // In accessibility mode use the helper grid's focused element
      FilterParameter sub = getSubParameter(touchHelper.getFocusedIndex());
      if (sub != null) {
        return sub;
      }
    }
    return activeParameter != null ? activeParameter : filterParameter;
  }

  @Override
  protected FormatterSourceRegistry getFormatterRegistry() {
    return FORMATTERS;
  }
  
  @Override
  public boolean hasMultipleParameters() {
    return false;
  }

  @Override
  public PointF getPointOfParameter(Object param) {
    FilterParameter p = (FilterParameter) param;
    // Both coordinates are normalized to 0 to 1, as the pruning in onCreate and the clamping in
    // setPointFromTouch keep them.
    return new PointF(p.getParameterFloat(501), p.getParameterFloat(502));
  }

  @Override
  protected boolean hasActiveParameter() {
    return activeParameter != null;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    ViewGroup root = (ViewGroup) super.onCreateView(inflater, container, savedInstanceState);
    // Invisible anchor for the popup window
    anchorSpace = new Space(context);
    anchorSpace.setLayoutParams(new ViewGroup.LayoutParams(0, 0));
    root.addView(anchorSpace);
    return root;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    
    // Prune out-of-bounds values
    FilterParameter param = filterParameter;
    // Out-of-range points are collected first and removed afterwards, so removal cannot shift the
    // list being scanned. A point at x 1.2 is dropped, and one at exactly 1.0 is kept.
    List<FilterParameter> subParams = param.getSubParameters();
    List<FilterParameter> toBePrunedUPoints = new ArrayList<FilterParameter>();
    for (int i = 0; i < subParams.size(); i++) {
      FilterParameter subParameter = subParams.get(i);
      if (subParameter.getParameterFloat(501) < 0f ||
        subParameter.getParameterFloat(501) > 1f ||
        subParameter.getParameterFloat(502) < 0f ||
        subParameter.getParameterFloat(502) > 1f) {
        toBePrunedUPoints.add(subParameter);
      }
    }
    for (int i = 0; i < toBePrunedUPoints.size(); i++) {
      param.removeSubParameters(toBePrunedUPoints.get(i));
    }
    // A restored instance reuses the saved add mode and clipboard. The clipboard key is absent
    // when nothing was copied, so getFloatArray leaves the field null.
    if (savedInstanceState != null) {
      addingUpoint = savedInstanceState.getBoolean("use_add_upoint_state");
      clipboardState = savedInstanceState.getFloatArray("upoint_clipboard_state");
    } else {
      // Start in adding mode when there are no points yet
      addingUpoint = filterParameter.getSubParametersCount() == 0;
    }
    popupOffset = getResources().getDimensionPixelOffset(2131166057);
  }
  
  @Override
  public void onSaveInstanceState(Bundle out) {
    super.onSaveInstanceState(out);
    out.putBoolean("use_add_upoint_state", addingUpoint);
    // Add clipboard state if it has been initialized
    if (!isClipboardEmpty()) {
      out.putFloatArray("upoint_clipboard_state", clipboardState);
    }
  }
  
  @Override
  public ImmutableList getParameterKeys() {
    // No selected point means no keys, so nothing is offered for editing.
    return activeParameter == null ? ImmutableList.of() : activeTypes;
  }

  @Override
  public void onViewReady() {
    super.onViewReady();
    HostActivity activity = getHostActivity();
    // The key list and accent color are chosen once the view is ready; before that activeTypes
    // holds the short list.
    activeTypes = AccessibilityAnnouncer.isTouchExplorationEnabled2(activity) ? TYPES_WITH_SUB : TYPES_WITHOUT_SUB;
    accentColor = ThemeColors.resolveColor(activity, 2131100227);
  }

  @Override
  protected void onOverlayReady(ParameterOverlayView overlay) {
    // Builds the grid helper and the point controller and wires this fragment as their callbacks.
    // General gestures stay off until a point is selected. Without touch exploration the
    // controller gets touch mode 4 and direct touch callbacks. The helper's layer is added only
    // with accessibility on, between the controller and the point overlay.
    touchHelper = new ParameterGridController(overlay, new ControlPointHandles(this), this);
    touchHelper.setBoundsProvider(new OverlayBoundsSetter(overlay, 6, null));
    gestureController.enabled = false;
    overlayController = new OverlayController(overlay);
    if (!AccessibilityAnnouncer.isTouchExplorationEnabled2(getActivity())) {
      overlayController.touchMode = 4;
      overlayController.touchCallbacks = this;
    }
    overlayController.pickerListener = this;
    overlayController.redraw();
    overlayController.valueCallbacks = this;
    overlayController.overlayCallback = this;
    overlayView = new PointOverlay(overlay);
    overlayView.setActive(false);
    subParameterIndex = overlayView.index;
    overlay.addLayer(overlayController);
    if (AccessibilityAnnouncer.isAccessibilityEnabled(getActivity())) {
      overlay.addLayer(touchHelper.touchHandler);
    }
    overlay.addLayer(overlayView);
  }

  @Override
  protected void bindToolPanel(ToolPanelController toolPanel) {
    super.bindToolPanel(toolPanel);
    toolPanel.reset();
    // The add button has no click listener; presses go through PressStateTouchListener.
    // updateAddButton sets its enabled state right away.
    addButton = toolPanel.addToolButton(2131231238, getString(2131886882), null);
    addButton.setOnTouchListener(new PressStateTouchListener(this));
    addButton.setContentDescription(getString(2131886410));
    addButton.checkable = false;
    updateAddButton();
    toggleButton = toolPanel.addToolButton(2131231342,
      getString(2131886880), new OptionClickListener2(this, 10));
  }

  @Override
  public void applyParameterValue(int paramKey, Object value) {
    // Ignored until a point is selected; the overlay refreshes after the value is applied.
    if (activeParameter == null) {
      return;
    }
    applyParameterValueChecked(paramKey, value, true);
    overlayController.notifyChanged();
  }

  public void applyOverlayValue(Object param) {
    overlayController.applyValue(param);
  }

  @Override
  protected void onOverlayDetached() {
    // The controller is released before being dropped; endBusy and setGestureEnabled check it for
    // null.
    overlayView = null;
    overlayController.release();
    overlayController = null;
  }

  @Override
  public void endBusy() {
    super.endBusy();
    // The toggle follows the controller only while it exists, but the add button is updated either
    // way.
    if (overlayController != null) {
      toggleButton.setEnabled(overlayController.isEnabled());
    }
    updateAddButton();
  }

  @Override
  protected void refreshOverlay() {
    overlayController.redraw();
    super.refreshOverlay();
  }

  @Override
  public void onDestroyView() {
    // Dismisses any popup and unhooks both buttons before the base teardown. If a point is still
    // selected, key 202 goes back to 0, as setUpointMode does when highlighting ends.
    if (popupWindow != null) {
      popupWindow.dismiss();
      popupWindow = null;
    }
    toggleButton.setOnClickListener(null);
    addButton.setOnClickListener(null);
    if (activeParameter != null) {
      applyParameterValueChecked(202, 0, false);
    }
    super.onDestroyView();
  }
  
  @Override
  public void setGestureEnabled(boolean enabled) {
    super.setGestureEnabled(enabled);
    // Mirrors the flag onto the controller's active state and touch flag when it exists.
    if (overlayController != null) {
      overlayController.setActive(enabled);
      overlayController.touchEnabled = enabled;
    }
  }

  @Override
  public void onImageLoaded(Bitmap originalBitmap) {
    super.onImageLoaded(originalBitmap);
    // Caches the bitmap size for the clamping in setPointFromTouch. In add mode the controller
    // enters mode 3 and the helper switches to its touch-exploration grid; otherwise the
    // controller uses mode 1. The toggle description is set without an announcement.
    this.sourceBitmap = originalBitmap;
    bitmapWidth = originalBitmap.getWidth();
    bitmapHeight = originalBitmap.getHeight();
    overlayController.redraw();
    if (addingUpoint) {
      overlayController.setMode(3);
      touchHelper.enterGridModeForTouchExploration();
    } else {
      overlayController.setMode(1);
    }
    updateToggleDescription(false);
  }

  @Override
  public void onParameterSelected(int row) {
    // Acts only with a selected point. Any running gesture ends before the edited key changes on
    // the parameter from getFilterParameter; then the scale range, hint and overlay refresh.
    if (activeParameter == null) {
      return;
    }
    finishGesture();
    FilterParameter param = getFilterParameter();
    param.setActiveParameterKey(row);
    updateScaleRange();
    showParameterHint(param, row);
    overlayController.notifyChanged();
  }

  @Override
  public void onParameterHighlighted(int row) {
    // setUpointMode ignores every key but 4, so only highlighting key 4 turns point mode on.
    setUpointMode(row, true);
  }

  @Override
  public void onPickerAction(int action, int row) {
  }

  @Override
  public void onPickerTouched(int index, float x, float y) {
    // Index -2 creates a point flagged as selected through key 203 while the controller's own
    // selection is cleared. Any other index moves the point at that index.
    if (index == -2) {
      // Nothing picked, so add this point
      FilterParameter param = (FilterParameter) createUpoint(x, y);
      param.setParameterInteger(203, 1);
      overlayController.clearSelection();
      overlayController.redraw();
    } else {
      // Position updated
      FilterParameter param = getSubParameter(index);
      setPointFromTouch(param, x, y);
      overlayController.redraw();
    }
  }
  
  /**
   * Sets the position of a point, keeping it inside the last texel of the image.
   */
  public void setPointFromTouch(FilterParameter param, float x, float y) {
    // Clamps only the upper edge, to one texel short of 1. A 400-pixel-wide bitmap allows x up to
    // 399/400 = 0.9975, so a touch at 1.0 stores 0.9975, while lower values pass unchanged.
    // onImageLoaded must have cached the size first.
    float widthMinusOneTexel = (bitmapWidth - 1) / ((float) bitmapWidth);
    float heightMinusOneTexel = (bitmapHeight - 1) / ((float) bitmapHeight);
    float clampedX = Math.min(x, widthMinusOneTexel);
    float clampedY = Math.min(y, heightMinusOneTexel);
    param.setParameterFloat(501, clampedX);
    param.setParameterFloat(502, clampedY);
  }

  /**
   * Creates a sub-parameter from given coordinates.
   */
  @Override
  public Object createUpoint(float x, float y) {
    // Makes a filter parameter of type 305, positions it and appends it to the main parameter. The
    // add button is enabled because at least one point now exists.
    FilterParameter param = FilterFactory.createFilterParameter(305);
    setPointFromTouch(param, x, y);
    filterParameter.addSubParameters(param);
    updateScaleRange();
    addSessionListener(null);
    addButton.setEnabled(true);
    return param;
  }

  /** Resets all values of a point except its position. */
  public void resetParameters(Object param) {
    FilterParameter p = (FilterParameter) param;
    // Every key except 501 and 502 returns to its default, so the point stays where it is.
    int keys[] = p.getParameterKeys();
    for (int key : keys) {
      if (key != 501 && key != 502) {
        p.setParameterValue(key, p.getDefaultValue(key));
      }
    }
    overlayController.notifyChanged();
    updateScaleRange();
  }

  private static final void setSelectedFlag(Object param, boolean selected) {
    FilterParameter p = (FilterParameter) param;
    // Key 203 holds 1 on the selected point and 0 otherwise.
    p.setParameterInteger(203, selected ? 1 : 0);
  }

  @Override
  public void onSelectionChanged(Object oldParam, Object newParam) {
    // The flag moves from the old point to the new one. The announcement gives the new point's
    // 1-based number and its position as percentages: the third point at (0.254, 0.5) reads 3, 25,
    // 50. With no new point it announces that nothing is selected. Gestures follow the selection.
    if (oldParam != null) {
      setSelectedFlag(oldParam, false);
    }
    if (newParam != null) {
      setSelectedFlag(newParam, true);
      gestureController.enabled = true;
      PointF point = getPointOfParameter(newParam);
      int id = filterParameter.getSubParameters().indexOf((FilterParameter) newParam) + 1;
      showStatus(2131886359, id, Math.round(point.x * 100),
        Math.round(point.y * 100));
    } else {
      gestureController.enabled = false;
      showStatus(2131886383);
    }
    animateScaleView(newParam != null);
    // Must be set before binding, because getFilterParameter and getParameterKeys read it.
    activeParameter = (FilterParameter) newParam;
    toolController.bind(getFilterParameter(), getParameterKeys());
    gestureController.bindController(toolController);
    toggleButton.setEnabled(overlayController.isEnabled());
    // Without a point the touch handler is removed; otherwise a fresh one is bound to the same
    // parameter and keys as the tool controller.
    if (activeParameter == null) {
      overlayController.setTouchHandler(null);
    } else {
      PointTouchHandler handler = new PointTouchHandler(this);
      handler.bind(getFilterParameter(), getParameterKeys());
      overlayController.setTouchHandler(handler);
    }
    updateScaleRange();
  }

  public void updateToggleDescription(boolean announce) {
    // The selected state picks one of two strings that fill the label's format; with announce set,
    // the short string is also spoken.
    int format = toggleButton.isSelected() ? 2131886385 : 2131886384;
    String label = getString(2131886409, getString(format));
    toggleButton.setContentDescription(label);
    if (announce) {
      String text = getString(format);
      AccessibilityAnnouncer.announceText(toggleButton, text);
    }
  }

  /** Copies the values of a point to the clipboard. */
  public void copyPointValues(Object param) {
    // Copying also clears the controller's highlighted point.
    saveClipboard(param);
    overlayController.setHighlightedPoint(null);
  }

  /** Pastes the clipboard values into a point. */
  public void pasteClipboard(Object param) {
    // With an empty clipboard nothing is written, but the overlay and scale range still refresh.
    restoreClipboard(param);
    overlayController.notifyChanged();
    updateScaleRange();
  }
  
  /** Set parameter to clipboard state. */
  public void restoreClipboard(Object param) {
    // Values are written back by position, so the array must match SUB_PARAMETER_KEYS in length
    // and order; the check enforces the length.
    if (!isClipboardEmpty()) {
      Checks.check(clipboardState.length == SUB_PARAMETER_KEYS.size());
      FilterParameter p = (FilterParameter) param;
      for (int i = 0; i < SUB_PARAMETER_KEYS.size(); i++) {
        Integer key = (Integer) SUB_PARAMETER_KEYS.get(i);
        p.setParameterFloat(key, clipboardState[i]); 
      }
    }
  }
  
  /** Copy all sub-parameter values to clipboard. */
  public void saveClipboard(Object param) {
    clipboardState = null; // Force array reallocation
    clipboardState = new float[SUB_PARAMETER_KEYS.size()];
    
    FilterParameter p = (FilterParameter) param;
    // Slot i holds the float value of the key at index i of SUB_PARAMETER_KEYS.
    for (int i = 0; i < SUB_PARAMETER_KEYS.size(); i++) {
      Integer key = (Integer) SUB_PARAMETER_KEYS.get(i);
      clipboardState[i] = p.getParameterFloat(key);
    }
  }
  
  public boolean isClipboardEmpty() {
    return clipboardState == null;
  }

  /** Shows the button with the given listener and tag, or hides it when there is no listener. */
  public void bindPopupButton(View view, View.OnClickListener listener, Object tag) {
    view.setVisibility(listener != null ? View.VISIBLE : View.GONE);
    view.setOnClickListener(listener);
    view.setTag(tag);
  }
  
  public View getPopupContentView() {
    // Create the popup window on the first access
    if (popupWindow != null) {
      return popupWindow.getContentView();
    }
    
    LayoutInflater inflater = LayoutInflater.from(getActivity());
    View view = inflater.inflate(2131492984, null);
    popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT,
      ViewGroup.LayoutParams.WRAP_CONTENT);
    popupWindow.setBackgroundDrawable(new ColorDrawable());
    popupWindow.setOutsideTouchable(true);
    popupWindow.setFocusable(true);
    return view;
  }

  /** Enables the add button when there is at least one point. */
  public void updateAddButton() {
    // Returns early until bindToolPanel has created the button.
    if (addButton == null) {
        return;
    }
    int subCount = getSubParameterCount();
    boolean subsLimited = subCount > 0;
    addButton.setEnabled(subsLimited);
  }
  
  /**
   * Shows the popup with the given content centered horizontally on the given point.
   * 
   * <p>The popup is placed above the point, or below it when there is no room above.
   */
  public void showPopupAt(View parent, PointF coords) {
    
    // Measures the content with an unspecified spec to learn its size. With y 300, height 100 and
    // offset 40, the popup sits at 300 - 50 - 40 = 210. At y 60 that gives -30, so it uses 60 - 50
    // + 40 = 50 instead.
    int specWidth = View.MeasureSpec.makeMeasureSpec(ViewGroup.LayoutParams.WRAP_CONTENT,
      View.MeasureSpec.UNSPECIFIED);
    
    parent.measure(specWidth, specWidth);
    
    int width = parent.getMeasuredWidth();
    int height = parent.getMeasuredHeight();
    int yPos = (int) coords.y - height / 2 - popupOffset;
    // Put below touch point if it would be offscreen
    if (yPos < 0) {
      yPos = (int) coords.y - height / 2 + popupOffset;
    }
    // Detach the content from a previous parent before showing it again
    ViewGroup parentTest = (ViewGroup) parent.getParent();
    if (parentTest != null) {
      parentTest.removeView(parent);
    }
    // Offsets are relative to the zero-size anchor, and popupWindow must already exist, as
    // getPopupContentView creates it.
    popupWindow.showAsDropDown(anchorSpace, (int) coords.x - width / 2, yPos);
  }
  
  public void showHelp(ScreenType tag) {
    // Wraps the screen tag in an event with this context and logs it as a visual element event
    // with code 4.
    AnalyticsEventBuilder builder = new AnalyticsEventBuilder();
    AnalyticsEvent wrapper = new AnalyticsEvent(tag);
    builder.setEvent(wrapper);
    builder.setContext(context);
    AppUtils.logVisualElementEvent(context, 4, builder);
  }
  
  /**
   * Announces a formatted status message when accessibility is enabled.
   */
  private void showStatus(int resId, Object... arguments) {
    // With accessibility off this does nothing; otherwise it formats the string with the arguments
    // and speaks it from the root view.
    if (!AccessibilityAnnouncer.isAccessibilityEnabled(context)) {
      return;
    }
    String description = getResources().getString(resId, arguments);
    AccessibilityAnnouncer.announceText(rootView, description);
  }

  @Override
  public float getNormalizedPointValue(Object param) {
    // Reads key 4 in its normalized form.
    return ((FilterParameter) param).getNormalizedParameterFloat(4);
  }

  @Override
  public int getSubParameterCount() {
    return filterParameter.getSubParametersCount();
  }

  public FilterParameter getSubParameter(int index) {
    FilterParameter param = filterParameter;
    // Out-of-range indices, including negative ones, return null instead of throwing.
    if (index >= 0 && index < param.getSubParametersCount()) {
      return (FilterParameter) param.getSubParameters().get(index);
    }
    return null;
  }

  @Override
  public void addToHistory(int paramKey) {
    // After the history entry for a key, point mode for key 4 is switched off again.
    super.addToHistory(paramKey);
    setUpointMode(paramKey, false);
  }

  public void setUpointMode(int paramKey, boolean highlighted) {
    // Only key 4 has an effect. The controller is flagged and refreshed only when the mode
    // actually changes, but key 202 is set to 1 or 0 on every call.
    if (paramKey == 4) {
      if (overlayController != null && overlayController.upointMode != highlighted) {
        overlayController.upointMode = highlighted;
        overlayController.notifyChanged();
      }
      applyParameterValueChecked(202, highlighted ? 1 : 0, true);
    }
  }
}
