/*
 * Drives the looks panel of the main activity. It wires the panel's views and clicks, feeds filter
 * results and the search-active flag into a CardStorage loader, and loads built-in, user and
 * recent looks together off the main thread. It also animates the bottom bar in and out, and hides
 * the panel. Subscriptions collect in a DisposableBag that reset clears. The disposable subject,
 * completed in onDestroy, ends the filter-result stream.
 */
package unnamed;

import android.animation.IntEvaluator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

import com.google.android.apps.snapseed.activities.edit.MainActivity;

public final class LookPanelPresenter implements ActivityListener, ActivityResultListener, DestroyObserver {

  private static final Interpolator INTERPOLATOR = new PresetInterpolator(3);

  public LookAdapter adapter;

  public boolean isShowing;

  public int visibilityTarget;

  /**
   * Receives results from the activity's content settings until onDestroy completes disposable.
   */
  public final PermissionSubject filterState = PermissionSubject.withValue(FilterResult.INITIAL);

  public String searchQuery = "";

  public final PermissionSubject panelVisible;

  public final DisposableBag subscriptions;

  private final RxSubject disposable;

  public final RxSubject searchActive;

  public final MainActivity activity;

  public final View panelView;

  public final RecyclerView recyclerView;

  public final View bottomBar;

  public final CardStorage lookLoader;

  public LookPanelPresenter(MainActivity activity) {
    Boolean hidden = false;
    panelVisible = PermissionSubject.withValue(hidden);
    subscriptions = new DisposableBag();
    disposable = EventSubject.create();
    searchActive = PermissionSubject.withValue(hidden);
    this.activity = activity;
    activity.observers.register(this);
    panelView = activity.findViewById(2131296377);
    activity.findViewById(2131296376).setOnClickListener(new DispatchingClickListener2(this, 6, null));
    activity.findViewById(2131296405).setOnClickListener(new DispatchingClickListener2(this, 7, null));
    this.recyclerView = (RecyclerView) activity.findViewById(2131296613);
    bottomBar = activity.findViewById(2131296588);
    ContentSettings data = activity.contentSettings;
    int thumb = activity.getResources().getDimensionPixelSize(2131165399);
    // The loader combines the latest filter state with searchActive and passes only combinations
    // whose second value is true (FilterPredicate kind 0).
    lookLoader = new CardStorage(activity, data, RxObservable.combineLatest(filterState, searchActive, new ResultMapper(1)).filter(new FilterPredicate(0)).map(new MappingFunction(3)), thumb);
    RxSubject results = data.results;
    RxObservable observable = new TakeUntilObservable(results, disposable);
    RxConsumer observableHook = Checks.observableHook;
    observable.filter(new FilterPredicate2(this, 1)).subscribeWith(filterState);
  }

  /**
   * Animates an integer from 0 to the dimension size. Orientation 1 is portrait, where the bottom
   * bar's height is animated; otherwise its width is.
   */
  public final ValueAnimator createResizeAnimator() {
    Resources resources = activity.getResources();
    int orientation = resources.getConfiguration().orientation;
    int px = resources.getDimensionPixelSize(2131166096);
    ValueAnimator anim = ValueAnimator.ofObject(new IntEvaluator(), 0, px);
    anim.addUpdateListener(new ResizeAnimatorListener(this, orientation == 1));
    return anim;
  }

  /**
   * Returns early unless the panel is visible. Clearing the search query restores the full list
   * before the panel animates out, and panelVisible then reports false.
   */
  public final void hide() {
    if (panelView.getVisibility() != View.VISIBLE) {
      return;
    }
    adapter.setSearchQuery("");
    activity.setControlsEnabled(true);
    Animation anim = AnimationUtils.loadAnimation(activity, 2130772018);
    anim.setInterpolator(INTERPOLATOR);
    panelView.setVisibility(View.INVISIBLE);
    panelView.startAnimation(anim);
    panelVisible.emit(false);
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Reloads the looks only for request code 8480.
    if (requestCode == 8480) {
      loadLooks();
    }
  }

  @Override
  public final void onDestroy() {
    disposable.complete();
    reset();
  }

  public final void loadLooks() {
    isShowing = true;
    // Three sources are joined: user looks as a list, built-in entries built from two string
    // arrays through ResultMapper(2), and the copy-paste recent list. The joined result is
    // computed on the IO scheduler and delivered on the main thread. The subscription is kept in
    // the bag so reset cancels it.
    RxSingle userLooks = LookStorage.loadLooks(this.activity).toList();
    Resources resources = this.activity.getResources();
    RxObservable first = RxObservable.fromArray(resources.getStringArray(2130903046));
    RxObservable second = RxObservable.fromArray(resources.getStringArray(2130903045));
    RxConsumer mapper = FunctionAdapters.wrap(new ResultMapper(2));
    int bufferSize = RxFlowables.BUFFER_SIZE;
    RxObservableSource[] observables = {first, second};
    // Throws if the buffer size is not positive, before the combined observable is built.
    ArgumentChecks.requirePositive(bufferSize, "bufferSize");
    RxObservable mixed = new CombinedObservable(observables, mapper, bufferSize);
    RxConsumer observableHook = Checks.observableHook;
    RxSingle builtin = mixed.toList();
    RxSingle recent = CopyPasteCache.createCopyPasteTask(this.activity);
    ArrayCombiner combiner = new ArrayCombiner();
    RxSingleSource[] singles = {userLooks, builtin, recent};
    RxSingle combined = new CombinedSingle(singles, combiner);
    RxConsumer singleHook = Checks.singleHook;
    CardSubscription subscription = combined.subscribeOn(IoScheduler.io()).observeOn(AndroidScheduler.mainThread()).subscribe(new MultiplexConsumer(this, 5));
    subscriptions.add(subscription);
  }

  /**
   * Marks search inactive first. It then returns if a hide is already set up; otherwise it plays
   * the resize animation backwards from full size to 0. The end listener applies visibilityTarget
   * 8, View.GONE, to the bottom bar.
   */
  public final void hideSection() {
    searchActive.emit(false);
    if (visibilityTarget == 8) {
      return;
    }
    visibilityTarget = 8;
    ValueAnimator animator = createResizeAnimator();
    animator.addListener(new VisibilityEndListener(this));
    animator.reverse();
  }

  /**
   * Releases the loader and clears the presenter's bag. The adapter may still be null here, and
   * clearing its bag also clears each holder's bag added to it.
   */
  public final void reset() {
    isShowing = false;
    lookLoader.release();
    subscriptions.clear();
    LookAdapter adapter = this.adapter;
    if (adapter != null) {
      adapter.subscriptions.clear();
    }
  }

  public final boolean isPanelVisible() {
    return (Boolean) panelVisible.getValue();
  }
}
