/*
 * Routes one kind of event to one target, chosen by the integer given at construction. Card
 * clicks, header changes and dismissals drive a CardPreviewFragment. Load errors, link URIs and
 * loaded card data drive a CardDetailFragment, and a Boolean signal pushes cached cards to a list
 * sink. Callers subscribe an instance with the matching type, as CardPreviewFragment does with
 * types 0, 1 and 2, and each branch of accept casts both the event and the target to the types it
 * expects.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.util.Pair;
import android.view.View;

import com.google.android.libraries.snapseed.insights.carddetailview.CardDetailFragment;

import java.util.List;

/** Consumes card events. */
public final class CardEventConsumer implements Consumer {
  /**
   * Selects the switch branch in accept; any value other than 0 to 6 falls to the default branch.
   */
  private final int eventType;
  public final Object target;

  @Override
  public final void accept(Object event) {
    switch (eventType) {
      case 0:
        // The event is a pair of the clicked card and the view it was drawn in; that view becomes
        // the start of the expand animation.
        Pair evt = (Pair) event;
        CardPreviewFragment frag = (CardPreviewFragment) target;
        ConfigMessage btn = (ConfigMessage) evt.first;
        frag.viewModel.setCard(btn);
        frag.sourceView = (View) evt.second;
        frag.updateRects();
        // Cancels a running collapse so it cannot finish and hide the overlay while the expand
        // plays.
        if (frag.showAnimator != null && frag.showAnimator.isRunning()) {
          frag.showAnimator.cancel();
        }
        // Animates from the card's rect to the list's rect; updateRects has just set both,
        // relative to the list's top-left.
        ValueAnimator hideAnimator =
            frag.createRectAnimator(frag.sourceRect, frag.targetRect);
        // The card's version goes to the listener, which converts the list's first item to a
        // header at the end when the version equals 6.
        hideAnimator.addListener(
            new CardShowAnimationListener(
                frag, frag.viewModel.getCard().version));
        hideAnimator.addUpdateListener(
            new AnimatorUpdater(target, 7, null));
        frag.hideAnimator = hideAnimator;
        frag.hideAnimator.start();
        // The overlay becomes visible and the detail fragment gets the card right away, while the
        // animator is still running.
        frag.showPreview();
        break;
      case 1:
        ((CardPreviewFragment) target).hide();
        break;
      case 2:
        // Only refreshes the rects from the new source view; nothing is animated.
        frag = (CardPreviewFragment) target;
        frag.sourceView = (View) event;
        frag.updateRects();
        break;
      case 3:
        Throwable error = (Throwable) event;
        final CardDetailFragment frag1 = (CardDetailFragment) target;

        frag1.progressView.setVisibility(View.INVISIBLE);
        frag1.detailView.setVisibility(View.INVISIBLE);
        frag1.headerView.setVisibility(View.INVISIBLE);

        // The error panel and its two click listeners are set up only when this view is visible;
        // otherwise all three views stay hidden.
        if (frag1.container.findViewById(2131296409).getVisibility() == View.VISIBLE) {

          frag1.listVisibility.emit(4);

          frag1.detailView.setVisibility(View.INVISIBLE);
          frag1.headerView.setVisibility(View.INVISIBLE);
          frag1.errorView.setVisibility(View.VISIBLE);

          frag1.errorView.findViewById(2131296655).setVisibility(View.VISIBLE);

          frag1.errorView.findViewById(2131296655).setOnClickListener(
              new DispatchingClickListener(frag1, 1));

          frag1.errorView.findViewById(2131296659).setOnClickListener(
              new DispatchingClickListener(frag1, 0));
        }
        break;
      case 4:
        // Only the first matching action runs; a URI carrying none of the three actions is
        // ignored.
        Uri uri = Uri.parse((String) event);
        CardDetailFragment closeThisTourSubscriber = (CardDetailFragment) target;
        if (CardDetailFragment.hasAction(uri, "CloseThisTour")) {
          closeThisTourSubscriber.close();
        } else if (CardDetailFragment.hasAction(uri, "OpenTryItMenu")) {
          closeThisTourSubscriber.openTryItMenu(null);
        } else if (CardDetailFragment.hasAction(uri, "OpenExtern")) {
          Intent intent = new Intent("android.intent.action.VIEW", uri);
          // Opening an external link needs an attached host, whose context launches the
          // ACTION_VIEW intent.
          FragmentHost host = ((BaseFragment) target).host;
          if (host == null) {
            throw new IllegalStateException(TextUtil.surround(target, "Fragment ", " not attached to Activity"));
          }
          host.context.startActivity(intent, null);
        }
        break;
      case 5:
        CardStorage card = (CardStorage) event;
        CardDetailFragment fr = (CardDetailFragment) target;
        fr.cardDetail = card;
        fr.progressView.setVisibility(View.INVISIBLE);

        // Shows the web view's page among detailView's children.
        fr.detailView.setDisplayedChild(fr.detailView.indexOfChild(fr.webView));
        int i;
        // The try-it button is shown only when the card has details or a cache.
        if (card.details != null || card.cache != null) {
          i = 1;
        } else {
          i = 0;
        }
        fr.tryItButton.setVisibility(i == 1 ? View.VISIBLE : View.INVISIBLE);
        fr.setHeaderAppearance(fr.headerView, 0, -1);
        // A positive savedScrollY restores the scroll position; otherwise the translation is reset
        // to 0.
        if (fr.savedScrollY > 0) {
          fr.webView.scrollTo(0, fr.savedScrollY);
        } else {
          fr.headerView.setTranslationY(0);
        }
        // Right-to-left layouts get dir=rtl set on the page's html element by script.
        if (DimensionsHelper.isRtl(fr.webView.getContext())) {
          fr.runScript(
              "document.getElementsByTagName('html')[0].setAttribute('dir', 'rtl');");
        }
        break;
      case 6:
        Throwable exception = (Throwable) event;
        Typeface typeface = CardViewHolder.cardTypeface;
        String.format("Failed retrieving preview data for card '%s'.", ((ConfigMessage) target).name);
        break;
      default:
        // Only a true event refreshes the list; false leaves it as it is.
        if ((Boolean) event) {
          CardStorage storage = (CardStorage) target;
          List cards = ((CardStateCache) storage.cache).getCards();
          ((CardListConsumer) storage.sink).update(cards);
        }
    }
  }

  public CardEventConsumer(Object target, int delegateType) {
    this.eventType = delegateType;
    this.target = target;
  }

}
