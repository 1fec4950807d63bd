/*
 * Builds a sliding panel over the activity's content in two stages. attach checks the weight and
 * constructs the controller, which sets portrait layout weights, then registers it as an activity
 * observer and as a global layout listener on the sliding container. On the first layout pass
 * onGlobalLayout measures the touch view, creates the SlidingPanel with its edge and handle touch
 * listeners, restores the saved open state, ensures the panel fragment exists and completes
 * tracker. Until then panel is null, so isPanelOpen returns false and the open and close methods
 * do nothing.
 */
package unnamed;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

/**
 * Creates and manages a sliding panel using {@link SlidingPanel} and hosts the panel's fragment.
 */
public final class SlidePanelController implements ViewTreeObserver.OnGlobalLayoutListener, ActivityListener {
  public final EventSubject tracker = EventSubject.create();
  private final PanelListener listener;
  private final PanelFactory factory;
  private final BaseActivity activity;
  private final Bundle savedState;
  private final ViewGroup contentContainer;
  public final ViewGroup slidingContainer;
  public PanelBase fragment;
  private SlidingPanel panel;
  private final int panelWeight;
  private final View touchView;
  private final View handleView;

  private SlidePanelController(BaseActivity activity, Bundle savedState, PanelListener listener,
      PanelFactory factory, int panelWeight) {
    this.factory = factory;
    this.activity = activity;
    this.savedState = savedState;
    // Panel events go to a DualVisibilityListener that wraps the caller's listener together with
    // this controller.
    this.listener = new DualVisibilityListener(this, listener);
    this.slidingContainer = (ViewGroup) activity.findViewById(R.id.base_panel_sliding_container);
    this.contentContainer = (ViewGroup) activity.findViewById(R.id.base_fragment_container);

    this.touchView = contentContainer.findViewById(R.id.touch_receiver);
    this.handleView = contentContainer.findViewById(R.id.main_top_bar);

    // In portrait the handle and the touch view split 100 weight units, so a weight of 30 gives 30
    // and 70.
    if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
      setWeight(handleView, panelWeight);
      setWeight(touchView, 100 - panelWeight);
    }

    // The field comes from a dimension resource, not from the weight argument; this is the value
    // EdgeSwipeSlider receives later.
    this.panelWeight = activity.getResources().getDimensionPixelSize(R.dimen.panel_weight_history);
  }

  /**
  * Constructs a new slider, and attaches to all the relevant components.
  */
  public static SlidePanelController attach(BaseActivity activity, Bundle savedState, PanelListener listener,
    PanelFactory factory, int panelWeight) {
    cni.w(true);
    cni.w(panelWeight >= 0 && panelWeight < 100);
    SlidePanelController manager = new SlidePanelController(activity, savedState, listener, factory, panelWeight);
    manager.activity.observers.register(manager);
    manager.slidingContainer.getViewTreeObserver().addOnGlobalLayoutListener(manager);
    return manager;
  }

  private static final void setWeight(View view, int weight) {
    // Copies the existing params into LinearLayout params, so only the weight changes.
    LinearLayout.LayoutParams reusedParam = new LinearLayout.LayoutParams(view.getLayoutParams());
    reusedParam.weight = weight;
    view.setLayoutParams(reusedParam);
  }

  public final void closePanel() {
    if (!isPanelOpen() && panel != null) {
      panel.animateToMin();
    }
  }

  public final boolean dismissPanel() {
    if (isPanelOpen()) {
      this.panel.animateToMax();
      return true;
    }
    return false;
  }

  public final boolean handleBackPress() {
    // When the fragment reports that it can dismiss, the back press counts as handled without
    // moving the panel.
    if (this.fragment != null && this.fragment.canDismiss()) {
      return true;
    }
    return dismissPanel();
  }

  public final boolean isPanelOpen() {
    return panel != null && panel.isVisible();
  }

  @Override
  public final void onGlobalLayout() {
    // Removed first, so the panel and its listeners are built only once, on the first layout pass.
    slidingContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);

    Resources res = this.activity.getResources();
    boolean vertical = res.getBoolean(R.bool.use_vertical_slidebar);
    boolean RTL = DimensionsHelper.isRtl(activity);
    int leftSide, rightSide;

    if (vertical) {
      leftSide = touchView.getTop();
      rightSide = touchView.getBottom();
    } else if (RTL) {
      // RTL swaps the edges: a view spanning 0 to 1080 gives leftSide 1080 and rightSide 0.
      leftSide = touchView.getRight();
      rightSide = touchView.getLeft();
    } else {
      leftSide = touchView.getLeft();
      rightSide = touchView.getRight();
    }

    contentContainer.setVisibility(View.INVISIBLE);

    this.panel = new SlidingPanel(this.activity.getApplicationContext(), this.slidingContainer, rightSide,
        leftSide, this.listener);

    EdgeSwipeSlider sliderTouchListener = new EdgeSwipeSlider(rightSide, leftSide, panelWeight,
        vertical, RTL, this.panel);
    sliderTouchListener.gestureDetector = new acv(this.activity,
        new SwipeGestureListener(sliderTouchListener, this.panel));

    // vertical fills this listener's reversed parameter and RTL fills its vertical parameter.
    SlideTouchListener buttonTouchListener = new SlideTouchListener(rightSide, leftSide, vertical, RTL,
        this.panel);
    handleView.setOnTouchListener(buttonTouchListener);
    buttonTouchListener.gestureDetector = new acv(this.activity,
        new SlideGestureListener(buttonTouchListener, this.panel));

    // A panel saved as open is shown directly at its maximum position, without animation.
    if (savedState != null && savedState.getBoolean("state-slide-panel-open")) {
      panel.makeVisible();
      panel.setPosition(panel.maxPosition);
    }

    FragmentManager fm = activity.ca();
    fragment = (PanelBase) fm.d(factory.getTitle());
    // Only when fm.d returns null for the title is a new panel taken from the factory and handed
    // to a transaction with R.id.touch_receiver and the title.
    if (fragment == null) {
      fragment = factory.getPanel();
      FragmentTransaction t = fm.i();
      t.m(R.id.touch_receiver, fragment, factory.getTitle());
      t.b();
    }
    tracker.onComplete();
  }
}
