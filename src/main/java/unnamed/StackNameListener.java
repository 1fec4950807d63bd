/*
 * Handles a look rename. It logs rename and rename-done events against the activity, then runs the
 * rename task for this stack on the IO scheduler. The result goes to a card consumer on the main
 * thread.
 */
package unnamed;

import com.google.android.apps.snapseed.activities.localstacks.LocalStacksActivity;

public final class StackNameListener implements CardRenameListener {
    public final LocalStacksActivity activity;
    public final FilterStackProto stack;

    public StackNameListener(LocalStacksActivity activity, FilterStackProto filterStackProto) {
        this.activity = activity;
        this.stack = filterStackProto;
    }

    @Override
    public final void onRename(String displayName) {
        AnalyticsEventBuilder builder = new AnalyticsEventBuilder();
        builder.addEvent(new AnalyticsEvent(EventCodes.LOOK_RENAME));
        builder.addEvent(new AnalyticsEvent(EventCodes.LOOK_RENAME_DONE));
        builder.attachTo(this.activity);
        AppUtils.logVisualElementEvent(this.activity, 4, builder);
        LocalStacksActivity localStacksActivity = this.activity;
        FilterStackProto filterStackProto = this.stack;
        // The task and the consumer both receive the same activity and stack, with kind 1.
        RxSingle.fromCallable(new StackTask(localStacksActivity, filterStackProto, displayName, 1)).subscribeOn(IoScheduler.get()).observeOn(AndroidScheduler.get()).subscribe(new CardResultConsumer(localStacksActivity, filterStackProto, 1));
    }
}
