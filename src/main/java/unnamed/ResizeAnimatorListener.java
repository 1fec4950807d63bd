/*
 * Applies each animated Integer to the bottom bar's size: height when vertical is true, width
 * otherwise. Reassigning the layout params makes the new size take effect. Frames with no animated
 * value are skipped.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

public final class ResizeAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

  public final LookPanelPresenter presenter;

  public final boolean vertical;

  public ResizeAnimatorListener(LookPanelPresenter presenter, boolean vertical) {
    this.presenter = presenter;
    this.vertical = vertical;
  }

  @Override
  public final void onAnimationUpdate(ValueAnimator animation) {
    Object val = animation.getAnimatedValue();
    if (val != null) {
      boolean vertical = this.vertical;
      LookPanelPresenter presenter = this.presenter;
      ViewGroup.LayoutParams params = presenter.bottomBar.getLayoutParams();
      if (vertical) {
        params.height = (Integer) val;
      } else {
        params.width = (Integer) val;
      }
      presenter.bottomBar.setLayoutParams(params);
    }
  }
}
