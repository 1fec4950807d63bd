/*
 * A single Consumer type whose kind, chosen at construction, decides how each delivered value
 * updates the target object: a look adapter or view holder, a crop or main activity, a
 * filter-stack activity, or a presenter. The target is cast to the class that kind expects, so
 * target and kind must be paired correctly. Error kinds receive a Throwable and end a loading
 * state or show a message. Kind 5 builds a new adapter and subscribes a kind-6 MultiplexConsumer
 * to it, and kind 13 subscribes a BitmapLoadCallback, so some kinds start further pipelines.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;
import android.widget.ImageView;

import com.google.android.apps.snapseed.activities.crop.CropActivity;
import com.google.android.apps.snapseed.activities.edit.MainActivity;
import com.google.android.apps.snapseed.activities.filterstack.FilterStackActivity;

import java.util.List;

public final class MultiplexConsumer implements Consumer {

    private final int kind;
    public final Object target;

    public MultiplexConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        switch (kind) {
            case 0: {
                List looks = (List) value;
                Object target = this.target;
                LookAdapter adapter = (LookAdapter) target;
                // Notifications depend on whether the recent-looks row existed before and after:
                // newly non-empty inserts, non-empty both times changes, newly empty removes, and
                // empty both times sends nothing.
                boolean hadRecentLooks = adapter.hasRecentLooks();
                adapter.recentLooks = looks;
                // The row sits at position 1 unless showingAll is set; e.g. a first non-empty list
                // with showingAll false calls notifyInserted(1).
                int offset = !adapter.showingAll ? 1 : 0;
                if (!adapter.recentLooks.isEmpty()) {
                    if (!hadRecentLooks) {
                        ((AdapterBase) target).notifyInserted(offset);
                    } else {
                        ((AdapterBase) target).notifyChanged(offset);
                    }
                } else if (hadRecentLooks) {
                    ((AdapterBase) target).notifyRemoved(offset);
                }
                break;
            }
            case 1: {
                Throwable throwable = (Throwable) value;
                ((CropActivity) target).onLoadFailed();
                break;
            }
            case 2: {
                String label = (String) value;
                LookViewHolder holder = (LookViewHolder) target;
                // The holder shows as selected only when the emitted label equals its own.
                holder.setSelectedState(label.equals(holder.currentLabel));
                break;
            }
            case 3: {
                List filters = (List) value;
                ((LookViewHolder) target).items = filters;
                break;
            }
            case 4: {
                Bitmap bitmap = (Bitmap) value;
                ((ImageView) target).setImageBitmap(bitmap);
                break;
            }
            case 5: {
                LookPanelPresenter presenter = (LookPanelPresenter) target;
                CardStorage repository = presenter.lookLoader;
                ListHolder lists = (ListHolder) value;
                lists.repository = repository;
                // These getClass calls act as null checks: any missing list or repository throws
                // NullPointerException before the adapter is built.
                lists.secondaryList.getClass();
                lists.primaryList.getClass();
                lists.tertiaryList.getClass();
                lists.repository.getClass();

                Object adapter = LookAdapter.EMPTY;
                List secondaryList = lists.secondaryList;
                List primaryList = lists.primaryList;
                List tertiaryList = lists.tertiaryList;
                CardStorage storage = lists.repository;
                MainActivity activity = presenter.activity;

                // A fresh adapter replaces any earlier one and is then linked back to the
                // presenter and given the current search query.
                presenter.adapter = new LookAdapter(activity, secondaryList, primaryList, tertiaryList, storage);

                LookAdapter adapter2 = presenter.adapter;
                adapter2.presenter = presenter;
                adapter2.setSearchQuery(presenter.searchQuery);

                MappingFunction fn = new MappingFunction(4);

                // Filter state is mapped with mode 4 and delivered on the main thread to a kind-6
                // consumer of this adapter; the subscription is kept in the presenter's
                // collection.
                RxObservable mapped = presenter.filterState.map(fn).observeOn(AndroidScheduler.mainThread());
                LookAdapter currentAdapter = presenter.adapter;
                MultiplexConsumer consumer = new MultiplexConsumer(currentAdapter, 6);

                CardSubscription subscription = mapped.subscribe(consumer);
                presenter.subscriptions.add(subscription);

                LookAdapter adapter3 = presenter.adapter;
                // The adapter is installed only after its subscription is in place.
                presenter.recyclerView.setAdapter(adapter3);
                break;
            }
            case 6: {
                boolean createEnabled = (Boolean) value;
                LookAdapter adapter = (LookAdapter) target;
                adapter.createEnabled = createEnabled;
                // Action rows are refreshed whenever the flag arrives, even if its value did not
                // change.
                adapter.notifyActionRowsChanged();
                break;
            }
            case 7: {
                FilterStackProto created = (FilterStackProto) value;
                LookAdapter adapter = (LookAdapter) target;
                adapter.looks.add(created);
                int base = adapter.leadingRowCount() + adapter.trailingRowCount();
                // The new look lands after the leading and trailing rows: with 2 leading, 1
                // trailing and 4 looks after adding, the position is 2 + 1 + 3 = 6.
                int position = base + (adapter.looks.size() - 1);
                ((AdapterBase) target).notifyInserted(position);
                adapter.notifyActionRowsChanged();
                break;
            }
            case 8: {
                Throwable throwable = (Throwable) value;
                Object target = this.target;
                LookPanelPresenter presenter = (LookPanelPresenter) target;
                // An error here shows a short message anchored to the recycler view.
                LookSessionHolder.make(presenter.recyclerView, 2131886455, 0).show();
                break;
            }
            case 9: {
                Bitmap bitmap = (Bitmap) value;
                ((MainActivity) target).onImageLoaded(bitmap);
                break;
            }
            case 10: {
                Throwable throwable = (Throwable) value;
                MainActivity activity = (MainActivity) target;
                ((MainActivity) target).busy = false;
                activity.hideProgress();
                activity.setControlsEnabled(true);
                // An ActionException supplies its own message; any other error uses a fixed
                // string.
                CharSequence message = (throwable instanceof ActionException)
                        ? ((ActionException) throwable).message : activity.getString(2131886629);
                Context context = (Context) target;
                AlertDialog.Builder dialog = new AlertDialog.Builder(context);
                dialog.setTitle(2131886630)
                        .setMessage(message)
                        .setCancelable(false)
                        .setPositiveButton(android.R.string.ok, null)
                        .show();
                break;
            }
            case 11: {
                Throwable throwable = (Throwable) value;
                Object target = this.target;
                MainActivity activity = (MainActivity) target;
                LookSessionHolder.make(activity.imageView, 2131886796, -1).show();
                break;
            }
            case 12: {
                boolean hasPermission = (boolean) value;
                Object target = this.target;
                if (hasPermission) {
                    // With permission, opens a content picker for any image type, where kind 17
                    // asks for JPEG only; without it, a message dialog is shown.
                    Intent intent = new Intent("android.intent.action.GET_CONTENT");
                    intent.setType("image/*");
                    ((HostActivity) target).startActivityForResult(intent, 101);
                } else {
                    MessageDialogs.show((Activity) target, 2131886630, 2131886648);
                }
                break;
            }
            case 13: {
                GroupedSource pair = (GroupedSource) value;
                Object target = this.target;
                MainActivity activity = (MainActivity) target;

                FilterResult source = activity.contentSettings.getCurrentResult();
                // The group key is unboxed and handed to BitmapLoadCallback along with the group's
                // results.
                int key = (Integer) pair.key;

                // Each item in the group runs through PipelineStep with the current result and is
                // then observed on the main thread.
                PipelineStep step = new PipelineStep(target, source, 1);
                RxObservable observable = new MappedSource(pair, step);

                RxConsumer consumer = Checks.observableHook;
                RxObservable scheduled = observable.observeOn(AndroidScheduler.mainThread());

                BitmapLoadCallback callback = new BitmapLoadCallback(activity, key);
                CardSubscription subscription = scheduled.subscribe(callback);

                // Kept in the activity's disposables so the activity can dispose of it.
                activity.disposables.add(subscription);
                break;
            }
            case 14: {
                FilterResult result = (FilterResult) value;
                ((MainActivity) target).applyEditState(result);
                break;
            }
            case 15: {
                Boolean flag = (Boolean) value;
                ((MainActivity) target).updateToolbar(true);
                break;
            }
            case 16: {
                boolean value2 = (boolean) value;
                MenuCallback callback = (MenuCallback) target;
                // Reaches the activity through the MenuCallback target and passes false, ignoring
                // the emitted value.
                callback.activity.updateToolbar(false);
                break;
            }
            case 17: {
                boolean permissionGranted = (boolean) value;
                Object target = this.target;
                if (permissionGranted) {
                    Intent intent = new Intent("android.intent.action.GET_CONTENT");
                    intent.setType("image/jpeg");
                    ((HostActivity) target).startActivityForResult(intent, 101);
                } else {
                    MessageDialogs.show((Activity) target, 2131886630, 2131886648);
                }
                break;
            }
            case 18: {
                Object result = value;
                Log.d("BSHistory", "aef_pswitch_1");

                List entries = ((FilterResult) result).entries;
                int selectedIndex = ((FilterResult) result).selectedIndex;

                Object target = this.target;
                FilterStackActivity activity = (FilterStackActivity) target;

                // The result is stored before the adapter, entry list and history are updated from
                // it.
                activity.currentResult = (FilterResult) result;
                activity.stackAdapter.submit(new FilterStackModel((FilterResult) result), true);

                activity.showEntries(entries, selectedIndex);
                activity.updateHistory((FilterResult) result);
                break;
            }
            case 19: {
                Bitmap bitmap = (Bitmap) value;
                Object target = this.target;
                FilterStackActivity activity = (FilterStackActivity) target;
                activity.preview.setBitmap(bitmap);
                // Loading ends only after the preview has its bitmap.
                activity.finishLoading();
                break;
            }
            default: {
                Throwable throwable = (Throwable) value;
                ((FilterStackActivity) this.target).finishLoading();
                break;
            }
        }
    }
}
