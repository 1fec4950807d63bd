/*
 * When a search runs, loads the activity's current filter result, then flat-maps it through
 * ErrorFallbackFunction together with the query, on a worker thread. Success goes to the adapter
 * and errors go to the presenter, both on the main thread. The subscription joins the presenter's
 * bag so reset cancels it.
 */
package unnamed;

public final class SearchQueryListener implements CardRenameListener {

  public final LookPanelPresenter presenter;

  public SearchQueryListener(LookPanelPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public final void onSearch(String query) {
    LookPanelPresenter presenter = this.presenter;
    ContentSettings settings = presenter.activity.contentSettings;
    FilterResult result = settings.currentResult();
    RxSingle forMain = settings.loadResult(presenter.activity, result).flatMap(new ErrorFallbackFunction(presenter, result, query, 1)).subscribeOn(IoScheduler.worker()).observeOn(AndroidScheduler.mainThread());
    LookAdapter adapter = presenter.adapter;
    CardSubscription sub = forMain.subscribe(new MultiplexConsumer(adapter, 7), new MultiplexConsumer(presenter, 8));
    presenter.subscriptions.add(sub);
  }
}
