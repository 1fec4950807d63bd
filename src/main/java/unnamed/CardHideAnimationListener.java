package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Hides the overlay once the hide animation is complete.
 */
final class CardHideAnimationListener extends AnimatorListenerAdapter {
  /**
   * The fragment.
   */
  final CardPreviewFragment fragment;

  /**
   * Instantiates a new card hide animation listener.
   *
   * @param f the f
   */
  CardHideAnimationListener(CardPreviewFragment f) {
    this.fragment = f;
  }

  /**
   * Handles on animation cancel.
   *
   * @param animator the animator
   */
  @Override
  public final void onAnimationCancel(Animator animator) {
    // Cancelling runs the same cleanup, so the overlay never stays visible after a hide.
    onAnimationEnd(animator);
  }

  /**
   * Handles on animation end.
   *
   * @param animation the animation
   */
  @Override
  public final void onAnimationEnd(Animator animation) {
    // Loads about:blank into detailFragment.webView once the overlay is hidden.
    this.fragment.overlay.setVisibility(View.INVISIBLE);
    this.fragment.detailFragment.webView.loadUrl("about:blank");
  }

  /**
   * Handles on animation start.
   *
   * @param animation the animation
   */
  @Override
  public final void onAnimationStart(Animator animation) {
    // The list and panel come back before the rect shrinks toward the card.
    this.fragment.recyclerView.setVisibility(View.VISIBLE);
    this.fragment.panel.setVisibility(View.VISIBLE);
  }
}
