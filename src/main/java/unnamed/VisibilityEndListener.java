/*
 * When an animation ends, sets the bottom bar's visibility to the presenter's visibilityTarget.
 * hideSection relies on this after playing the resize animation in reverse.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

final class VisibilityEndListener extends AnimatorListenerAdapter {

  final LookPanelPresenter presenter;

  public VisibilityEndListener(LookPanelPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public final void onAnimationEnd(Animator animation) {
    LookPanelPresenter presenter = this.presenter;
    presenter.bottomBar.setVisibility(presenter.visibilityTarget);
  }
}
