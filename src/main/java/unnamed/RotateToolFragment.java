/*
 * Rotate tool built on the filter-editor base. It exposes key 38 as its only editable value,
 * formatted in degrees, and builds its session from RotationPanelHolder. When the image arrives
 * after a default parameter was created, the bitmap goes through two mapping steps on the IO
 * scheduler, and a ResultHandler gets the result on the Android scheduler. The overlay gets a
 * SlideOverlay bounded by AngleRange and observed by ButtonHolder, and onDestroyView unhooks it.
 * Filter state is cleared on create, on save and on commit.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import com.google.android.libraries.snapseed.filterparameters.FilterParameter;
import com.google.android.libraries.snapseed.filterparameters.FilterParameterFormatter;
import com.google.android.libraries.snapseed.view.ParameterOverlayView;
import com.google.android.libraries.snapseed.view.ToolButton;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Tool that rotates the image.
 */
public final class RotateToolFragment extends FilterEditorFragment {

  /**
   * Singleton descriptor for this tool.
   */
  public static final FilterUiDescription TOOL_DESCRIPTOR;

  static {
    // Built once at class load with id 5, icon, title, fragment class and event summary;
    // getFilterInfo hands out this one instance.
    FilterInfoBuilder builder = FilterUiDescription.newBuilder(5);
    builder.setIcon(2131231209);
    builder.setTitle(2131886591);
    builder.filterClass = RotateToolFragment.class;
    builder.summary = EventCodes.EVENT_ROTATE;
    TOOL_DESCRIPTOR = builder.build();
  }

  /** The types of parameters available on this tool panel. */
  private static final ImmutableList TYPES = ImmutableList.of(Integer.valueOf(38));

  /**
   * Formatters of the parameter values.
   */
  private static final FormatterSourceRegistry FORMATTERS = ImmutableMap.of(38, 
    new FilterParameterFormatter(2131886683, FilterParameterFormatter.DEGREE_VALUE_FORMATTER));

  /**
   * Set only by createDefaultParameter; onImageLoaded starts the bitmap pipeline only when it is
   * true.
   */
  public boolean hasSource;
  private SlideOverlay rotationAdapter;
  /**
   * This class only reads it: populateEvent copies it into the event.
   */
  public float angle;
  /**
   * Cancelled in onDestroyView when set, so a running animation stops with the view.
   */
  public ValueAnimator animator;
  /**
   * Pending bitmap pipeline; disposeLoad clears it before a new load and on teardown.
   */
  private CardSubscription loadSubscription;

  @Override
  protected FilterUiDescription getFilterInfo() {
    return TOOL_DESCRIPTOR;
  }

  @Override
  protected boolean isTouchEnabled() {
    return false;
  }

  @Override
  public boolean isPreviewEnabled() {
    return false;
  }

  @Override
  protected boolean isOnBoardingEnabled() {
    return false;
  }

  @Override
  protected FormatterSourceRegistry getFormatterRegistry() {
    return FORMATTERS;
  }

  @Override
  protected FilterSession createSession() {
    return new RotationPanelHolder(this);
  }

  @Override
  public void onViewReady() {
    super.onViewReady();
    View progressView = this.progressView;
    // The progress view may be absent. When it is present it gets equal vertical padding, and the
    // horizontal padding is widened by the image margin: for example, margin 16 and padding 8 give
    // 24 left and right, 8 top and bottom.
    if (progressView != null) {
      Resources res = getResources();
      int imageMargin = res.getDimensionPixelSize(2131166078);
      int paddingTb = res.getDimensionPixelSize(2131165360);
      int paddingLr = imageMargin + paddingTb;
      progressView.setPadding(paddingLr, paddingTb, paddingLr, paddingTb);
    }
  }
  
  @Override
  public void onDestroyView() {
    // Cancel image load
    disposeLoad();
    // The load and animation stop before the overlay teardown. The adapter then loses its
    // parameter and its listener, so it no longer reaches this fragment through ButtonHolder.
    if (animator != null) {
      animator.cancel();
    }
    rotationAdapter.setParameter(null);
    rotationAdapter.listener = null;
    rotationAdapter = null;
    super.onDestroyView();
  }
  
  @Override
  protected FilterParameter createDefaultParameter() {
    // Marks that a default was built, which enables the bitmap pipeline in onImageLoaded.
    hasSource = true;
    return super.createDefaultParameter();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // State is cleared after base creation, again before saving and again on commit.
    FilterStateUtil.clearState(filterParameter);
  }
  
  @Override
  public void onSaveInstanceState(Bundle out) {
    FilterStateUtil.clearState(filterParameter);
    super.onSaveInstanceState(out);
  }

  private void disposeLoad() {
    // Only a live subscription is disposed and forgotten; one already disposed stays referenced.
    if (loadSubscription != null && !loadSubscription.isDisposed()) {
      Disposables.dispose((AtomicReference) loadSubscription);
      loadSubscription = null;
    }
  }

  @Override
  protected void populateEvent(ProtoBuilder builder) {
    float angleDegrees = this.angle;
    // The instance is copied first when it is not mutable, so the writes below go to a writable
    // copy.
    if (!builder.instance.isMutable()) {
      builder.copyOnWrite();
    }
    FilterData event = (FilterData) builder.instance;
    FilterData defaultInstance = FilterData.DEFAULT_INSTANCE;
    // Presence bit 0x20 is set together with the value so the field counts as present.
    event.presentFields |= 0x20;
    event.autoRotate = angleDegrees;
  }

  @Override
  public void onImageLoaded(Bitmap originalBitmap) {
    super.onImageLoaded(originalBitmap);
    // Without a default parameter only the base handling runs. Otherwise any earlier pipeline is
    // disposed first, so one runs at a time, and busy state starts before the new one.
    if (hasSource) {
      disposeLoad();
      beginBusy();
      loadSubscription = RxSingle.just(originalBitmap)
        .map(new MappingFunction(9))
        .map(new MappingFunction(10))
        .subscribeOn(IoScheduler.get())
        .observeOn(AndroidScheduler.get())
        .subscribe(new ResultHandler(this, 17));
    }
  }

  @Override
  protected void onOverlayReady(ParameterOverlayView overlay) {
    // The layer is limited to key 38's minimum and maximum, and onDestroyView releases this same
    // adapter.
    rotationAdapter = new SlideOverlay(overlay);
    rotationAdapter.setParameter(new AngleRange(this));
    rotationAdapter.listener = new ButtonHolder(this);
    overlay.addLayer(rotationAdapter);
  }
  
  @Override
  protected void bindToolPanel(ToolPanelController toolPanel) {
    super.bindToolPanel(toolPanel);
    // Reset first, so the panel ends with just these two non-checkable buttons, routed to actions
    // 11 and 12.
    toolPanel.reset();
    ToolButton view  = toolPanel.addToolButton(2131231372,
      getString(2131886791), new OptionClickListener2(this, 11));
    view.checkable = false;
    view = toolPanel.addToolButton(2131230981,
      getString(2131886606), new OptionClickListener2(this, 12));
    view.setContentDescription(getString(2131886908));
    view.checkable = false;
  }

  @Override
  public ImmutableList getParameterKeys() {
    return TYPES;
  }

  /** 
   * Updates the value display, inverting the sign of the angle.
   */
  @Override
  protected void updateValueDisplay(final int type, Object value) {
    // Key 38 is shown negated, so a stored 15 reads -15; RotationCallbacks also draws the negated
    // value. Other keys pass through unchanged.
    Object checkedValue = type == 38 ? -((Number) value).floatValue() : value;
    super.updateValueDisplay(type, checkedValue);
  }
  
  public AnimatedParameter getAnimatedParameter() {
    // Casts the base progress view; RotationCallbacks calls this only after checking that it is
    // not null.
    return (AnimatedParameter) this.progressView;
  }
  
  @Override
  public void commitFilter() {
    FilterStateUtil.clearState(filterParameter);
    super.commitFilter();
  }
}
