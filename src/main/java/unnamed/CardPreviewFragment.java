/*
 * Shows a scrolling list of cards under a collapsible panel and, when a card is picked, expands it
 * into a detail overlay backed by a CardDetailFragment found in the host activity. onCreateView
 * wires the adapter's click and header streams and the detail fragment's events to
 * CardEventConsumer instances, keeping every subscription in a bag that onDestroyView clears.
 * Expand and collapse run as two rect animators that cancel each other, with the show and hide
 * listeners toggling the list, panel and overlay. The picked card, list state, panel offset and
 * header flag survive pause and resume in the CardModel and in preferences.
 */
package unnamed;

import android.animation.Animator;
import android.animation.IntEvaluator;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import com.google.android.libraries.snapseed.insights.carddetailview.CardDetailFragment;

public final class CardPreviewFragment extends PanelBase {

  /** The tag. */
  public static final String TAG;
  /**
   * Applied to the panel's snap animations, which run for 180 ms.
   */
  private static final Interpolator panelInterpolator;
  /**
   * Shared with RectEvaluator, which uses it to interpolate a rect's top and bottom.
   */
  public static final IntEvaluator INT_EVALUATOR;
  /** The sourceRect. */
  public final Rect sourceRect = new Rect();
  /**
   * updateRects keeps both rects relative to recyclerView's top-left; sourceRect holds the card's
   * bounds and targetRect holds the list's bounds.
   */
  public final Rect targetRect = new Rect();
  /**
   * Receives recyclerView's global origin from getGlobalVisibleRect.
   */
  private final Point offset = new Point();
  static {
    TAG = "btf";
    panelInterpolator = new PanelInterpolator();
    INT_EVALUATOR = new IntEvaluator();
  }

  private final AccelerateDecelerateInterpolator interpolator = new AccelerateDecelerateInterpolator();
  public CardModel viewModel;
  public RecyclerView recyclerView;
  public View overlay;
  public CardDetailFragment detailFragment;
  public View sourceView;

  public View panel;
  public Animator showAnimator;
  public Animator hideAnimator;
  private final DisposableBag subscriptions;
  private final TypeEvaluator rectEvaluator;
  /**
   * The pixel distance the panel may slide up; CardScrollListener clamps its translation to the
   * range from minus this value to 0.
   */
  public int collapsedOffset;
  /**
   * The last scroll delta; if it is positive when scrolling stops, the panel snaps fully up,
   * otherwise it snaps back to 0.
   */
  public int scrollY;

  public CardPreviewFragment() {
    subscriptions = new DisposableBag();
    rectEvaluator = new RectEvaluator();
    new AnalyticsTracker(EventCodes.CARD_PREVIEW).bindTo(this.binder);
    new ScreenTracker(this.lifecycle);
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup rootView, Bundle savedInstanceState) {
    super.onCreateView(inflater, rootView, savedInstanceState);
    View rootLayout = inflater.inflate(2131492930, rootView, false);
    recyclerView = (RecyclerView) rootLayout.findViewById(2131296721);
    overlay = (View) rootLayout.findViewById(2131296409);
    panel = (View) rootLayout.findViewById(2131296852);

    collapsedOffset = getHostActivity().getResources().getDimensionPixelSize(2131165391);

    // The host activity's layout must hold a CardDetailFragment with this id.
    detailFragment = (CardDetailFragment) getHostActivity().getSupportFragmentManager().findFragmentById(2131296409);

    CardSubscription hideAnimationTrigger = detailFragment.listVisibility.subscribe(new ResultHandler(this, 20));

    this.subscriptions.add(hideAnimationTrigger);

    // Any event from the detail fragment collapses the overlay through hide.
    CardSubscription detailSubscription = detailFragment.events.subscribe(new CardEventConsumer(this, 1));

    this.subscriptions.add(detailSubscription);

    overlay.setVisibility(View.INVISIBLE);
    // The stored flag seeds the adapter's hasHeader, and onPause writes it back.
    SharedPreferences prefs = getHostActivity().getSharedPreferences("PrefsFile", 0);
    boolean beginnersCardSeen = prefs.getBoolean("BeginnersCardOpenedPreference", false);

    CardListAdapter cardsListAdapter = new CardListAdapter();
    cardsListAdapter.hasHeader = beginnersCardSeen;
    cardsListAdapter.parent = (ViewGroup) rootLayout;

    viewModel = (CardModel) this.binder.get(CardModel.class);
    // Cards saved in onPause are put back, so a recreated view shows the same list.
    if (viewModel.getCards() != null && !viewModel.getCards().isEmpty()) {
      cardsListAdapter.addCards(viewModel.getCards());
    }

    recyclerView.setAdapter(cardsListAdapter);
    new CardListController(getHostActivity(), this.recyclerView);

    CardSubscription cardViewSubscription =
        cardsListAdapter.clickSubject.subscribe(new CardEventConsumer(this, 0));

    this.subscriptions.add(cardViewSubscription);
    CardSubscription subject =
        cardsListAdapter.headerSubject.subscribe(
            new CardEventConsumer(this, 2));

    this.subscriptions.add(subject);

    // Uses the same 180 ms as the rect animators.
    panel.animate().setDuration(180L).setInterpolator(panelInterpolator);
    recyclerView.addOnScrollListener(new CardScrollListener(this));
    return rootLayout;
  }

  @Override
  public final void onPause() {
    super.onPause();
    pauseVideo();
    // Saves the list contents, scroll state and panel translation so that onResume can restore
    // them.
    CardListAdapter layoutCard = (CardListAdapter) this.recyclerView.getAdapter();
    this.viewModel.setCards(layoutCard.cards);
    RecyclerView.LayoutManager layoutManager = this.recyclerView.getLayoutManager();
    if (layoutManager != null) {
      this.viewModel.setState(layoutManager.onSaveInstanceState());
    }
    View panelTwo = this.panel;
    if (panelTwo != null) {
      this.viewModel.setScale(panelTwo.getTranslationY());
    }

    SharedPreferences sharedPrefs = getHostActivity().getSharedPreferences("PrefsFile", 0);
    sharedPrefs.edit().putBoolean("BeginnersCardOpenedPreference", layoutCard.hasHeader).apply();
  }

  @Override
  public final void onResume() {
    super.onResume();
    panel.setTranslationY(viewModel.getScale());
    if (viewModel.getState() != null) {
      recyclerView.getLayoutManager().onRestoreInstanceState(viewModel.getState());
    }
    // A card that is still set means the preview was open, so it is shown again at once without
    // animation; otherwise a visible overlay is collapsed.
    if (viewModel.getCard() != null) {
      showPreview();
      return;
    }
    if (overlay.getVisibility() == View.VISIBLE) {
      hide();
    }
  }

  @Override
  public final void onPanelVisibility(boolean isVisible) {
    if (isVisible) {
      return;
    }
    pauseVideo();
  }

  @Override
  public final boolean canDismiss() {
    // Returning true tells the caller that the dismiss was used to collapse the open overlay.
    if (this.overlay.getVisibility() == View.VISIBLE) {
      hide();
      return true;
    }
    return false;
  }

  // Animates the rectangle between the given bounds.
  public final ValueAnimator createRectAnimator(Rect start, Rect end) {
    Object[] objArr = new Object[2];
    objArr[0] = start;
    objArr[1] = end;
    // The evaluator hands back the same Rect object on every frame, so update listeners see
    // changed contents rather than new objects.
    ValueAnimator animator = ValueAnimator.ofObject(rectEvaluator, objArr);
    animator.setDuration(180L);
    animator.setInterpolator(interpolator);
    animator.addUpdateListener(new AnimatorUpdater(this, 6, null));
    return animator;
  }

  public final void hide() {
    // Cancelling runs the expand listener's end handler, which hides the list and panel; the
    // collapse listener's start handler then shows them again.
    if (this.hideAnimator != null && this.hideAnimator.isRunning()) {
      this.hideAnimator.cancel();
    }
    ValueAnimator animator = createRectAnimator(this.targetRect, this.sourceRect);
    animator.addListener(new CardHideAnimationListener(this));
    showAnimator = animator;
    animator.start();
    // Clearing the card keeps onResume from reopening the preview.
    this.viewModel.setCard(null);
  }

  private void pauseVideo() {
    detailFragment.runScript("snapseed_inspire_youtube.ytPlayer.pauseVideo();");
  }

  public final void showPreview() {
    Bitmap bitmap = null;
    // A snapshot is taken only of a laid-out source view: a 300 by 200 view gives a 240,000-byte
    // ARGB_8888 bitmap, while a missing or zero-sized view passes null.
    if (this.sourceView != null && this.sourceView.getWidth() != 0 && this.sourceView.getHeight() != 0) {
      bitmap = Bitmap.createBitmap(this.sourceView.getWidth(), this.sourceView.getHeight(), Bitmap.Config.ARGB_8888);
      this.sourceView.draw(new Canvas(bitmap));
    }
    this.detailFragment.showCard(viewModel.getCard(), bitmap);
    this.overlay.setVisibility(View.VISIBLE);
  }

  public final void updateRects() {
    // Requires sourceView to be set. For example, with the list at global (0, 100) and the card's
    // top at global 400, sourceRect.top becomes 300 and targetRect.top becomes 0.
    this.sourceView.getGlobalVisibleRect(this.sourceRect);
    this.recyclerView.getGlobalVisibleRect(this.targetRect, this.offset);
    this.sourceRect.offset(-offset.x, -offset.y);
    this.targetRect.offset(-offset.x, -offset.y);
  }

  @Override
  public final void onDestroyView() {
    // Releases the four subscriptions made in onCreateView before the view is torn down.
    this.subscriptions.clear();
    super.onDestroyView();
  }
}
