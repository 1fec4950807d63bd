package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * The Class CardShowAnimationListener.
 */
final class CardShowAnimationListener extends AnimatorListenerAdapter {

  /**
   * The target state.
   */
  final int targetState;

  /**
   * The fragment.
   */
  final CardPreviewFragment fragment;

  /**
   * Instantiates a new card show animation listener.
   *
   * @param frag the frag
   * @param state the state
   */
  CardShowAnimationListener(CardPreviewFragment frag, int state) {
    this.targetState = state;
    this.fragment = frag;
  }

  /**
   * Handles on animation cancel.
   *
   * @param anim the anim
   */
  @Override
  public final void onAnimationCancel(Animator anim) {
    // Cancelling runs the same cleanup as finishing.
    onAnimationEnd(anim);
  }

  /**
   * Handles on animation end.
   *
   * @param anim the anim
   */
  @Override
  public final void onAnimationEnd(Animator anim) {
    // INVISIBLE keeps the list's layout, so its bounds stay valid for the reverse animation.
    this.fragment.recyclerView.setVisibility(View.INVISIBLE);
    this.fragment.panel.setVisibility(View.INVISIBLE);
    // The version value 6 alone triggers the header conversion.
    if (targetState == 6) {
      ((CardListAdapter) this.fragment.recyclerView.getAdapter()).convertFirstToHeader();
    }
  }

  /**
   * Handles on animation start.
   *
   * @param animator the animator
   */
  @Override
  public final void onAnimationStart(Animator animator) {
    // The overlay starts fully transparent.
    this.fragment.overlay.setVisibility(View.VISIBLE);
    this.fragment.overlay.setAlpha(0);
  }
}
