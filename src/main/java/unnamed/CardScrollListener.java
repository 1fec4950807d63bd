package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * The Class CardScrollListener.
 */
final class CardScrollListener extends ScrollListenerBase {

  /**
   * The card.
   */
  final CardPreviewFragment card;

  /**
   * Instantiates a new card scroll listener.
   *
   * @param frag the frag
   */
  CardScrollListener(CardPreviewFragment frag) {
    this.card = frag;
  }

  /**
   * Handles on scrolled.
   *
   * @param rv the rv
   * @param y the y
   */
  @Override
  public final void onScrolled(RecyclerView rv, int y) {
    this.card.scrollY = y;
    // Example: translation -10 and y 30 give 40. The translation then becomes -40, clamped to
    // [-collapsedOffset, 0].
    float currentHeight = y - this.card.panel.getTranslationY();
    // Stops any settling animation from fighting the direct update.
    this.card.panel.animate().cancel();
    this.card.panel.setTranslationY(AppUtils.clampInt(-((int) currentHeight), -this.card.collapsedOffset, 0));
  }

  /** Handles on scroll state changed. */
  @Override
  public final void onScrollStateChanged(int scrollState) {
    // 0 is the idle scroll state. The panel snaps to collapsed if the last scroll was positive,
    // and to expanded otherwise.
    if (scrollState == 0) {
      CardPreviewFragment card = this.card;
      int i = card.scrollY;
      View view = card.panel;
      if (i > 0) {
        view.animate().translationY(-this.card.collapsedOffset);
        return;
      }
      view.animate().translationY(0);
    }
  }
}
