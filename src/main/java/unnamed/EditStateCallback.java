/*
 * Reacts to each export status update, which arrives as a pair of export mode and status, by
 * driving the edit activity's progress overlay. At the end it saves state, logs metrics and offers
 * the result. States 0, 1 and 3 show a plain message with the icon hidden and the title invisible,
 * and state 2 shows per-filter progress. Every other state counts as completion, where the pair's
 * second element must be a CompleteStatus. The in-progress branches set the activity's saving flag
 * and busy state, and completion clears them, so the overlay and toolbar follow the export's
 * lifetime.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.apps.snapseed.activities.edit.MainActivity;

public final class EditStateCallback implements dvd {
    public final MainActivity activity;

    public EditStateCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void a(Object obj) {
        Pair pair = (Pair) obj;
        // state is read through the base status type, and each branch then casts second to the
        // narrower type it needs.
        int i = ((ExportStatus) pair.second).state;
        MainActivity mainActivity = this.activity;
        if (i == 0 || i == 1) {
            mainActivity.saving = true;
            mainActivity.setBusy(true);
            ViewHolder viewHolder = mainActivity.viewHolder;
            viewHolder.show();
            ((ImageView) viewHolder.icon).setVisibility(View.GONE);
            ((TextView) viewHolder.title).setVisibility(View.INVISIBLE);
            ((TextView) viewHolder.subtitle).setText(2131886708);
        } else if (i == 2) {
            mainActivity.saving = true;
            mainActivity.setBusy(true);
            ApplyFilterStatus applyFilterStatus = (ApplyFilterStatus) pair.second;
            // stepCount counts filters up to and including the last index, so an index of 4 gives
            // 5 steps.
            int stepCount = mainActivity.contentSettings.lastFilterIndex + 1;
            ViewHolder viewHolder2 = mainActivity.viewHolder;
            int filterId = applyFilterStatus.filterId;
            float f = applyFilterStatus.progressFraction;
            // A status for filter id 1000 leaves the overlay unchanged, although the saving and
            // busy flags were already set.
            if (filterId != 1000) {
                Context context = ((View) viewHolder2.dependencies).getContext();
                viewHolder2.show();
                FilterUiDescription description = FilterUiRegistry.getDescription(context, filterId);
                Drawable icon = description.getIcon(context);
                Resources resources = context.getResources();
                Drawable drawable = null;
                if (icon != null) {
                    // The tint goes on a new drawable made from the icon's constant state rather
                    // than on the icon itself; -1 is opaque white.
                    Drawable newDrawable = icon.getConstantState().newDrawable(resources);
                    newDrawable.setTint(-1);
                    drawable = newDrawable;
                }
                ((ImageView) viewHolder2.icon).setImageDrawable(drawable);
                ((ImageView) viewHolder2.icon).setVisibility(View.VISIBLE);
                Object titleView = viewHolder2.title;
                Resources resources2 = context.getResources();
                Object[] objArr = new Object[2];
                // The step shown is (int)(stepCount * fraction + 1). With 5 steps and a fraction
                // of 0.5 this is (int)3.5 = 3, so the format arguments are 3 and 5.
                objArr[0] = Integer.valueOf((int) ((((float) stepCount) * f) + 1.0f));
                objArr[1] = Integer.valueOf(stepCount);
                ((TextView) titleView).setText(resources2.getString(2131886344, objArr));
                ((TextView) viewHolder2.title).setVisibility(View.VISIBLE);
                ((TextView) viewHolder2.subtitle).setText(description.getTitle(context));
            }
        } else if (i != 3) {
            // On completion, the mode comes from first and the result from the CompleteStatus.
            ExportMode exportMode = (ExportMode) pair.first;
            ExportResult exportResult = ((CompleteStatus) pair.second).exportResult;
            // An export with an output image marks the content as saved, but only when changes
            // were pending, and the flag is written under the content settings lock.
            if (exportResult.hasOutputImage()) {
                ContentSettings contentSettings = mainActivity.contentSettings;
                if (contentSettings.hasPendingChanges()) {
                    synchronized (contentSettings.lock) {
                        contentSettings.saved = true;
                    }
                }
            }
            // Ordinals 2 and 3 persist the edit state against the output image URI.
            switch (exportMode.ordinal()) {
                case 2:
                case 3:
                    if (exportResult.hasOutputImage()) {
                        ProjectStorage.saveEditState(mainActivity, exportResult.outputImageUri, mainActivity.contentSettings);
                        break;
                    }
                    break;
            }
            ((View) mainActivity.viewHolder.dependencies).setVisibility(View.INVISIBLE);
            mainActivity.setBusy(false);
            mainActivity.saving = false;
            mainActivity.updateToolbar(false);
            LookPanelPresenter lookPanelPresenter = mainActivity.lookPresenter;
            LookAdapter lookAdapter = lookPanelPresenter.adapter;
            // When the look adapter exists, a copy-paste task runs on the I/O scheduler and
            // delivers its result on the main thread, and its subscription is kept in the
            // adapter's set.
            if (lookAdapter != null) {
                lookAdapter.subscriptions.add(CopyPasteCache.createCopyPasteTask(lookPanelPresenter.activity).subscribeOn(IoScheduler.io()).observeOn(AndroidScheduler.mainThread()).subscribe(new MultiplexConsumer(lookAdapter, 0)));
            }
            // Without an output image, only a short message is shown, with no metrics, share or
            // view action.
            if (!exportResult.hasOutputImage()) {
                LookSessionHolder.make(mainActivity.imageView, 2131886796, 0).show();
            } else {
                FilterSettings filterSettings = new FilterSettings(mainActivity);
                if (exportResult != null) {
                    // The local i is reused as the metric's export mode code: ordinal 1 gives 2,
                    // ordinal 3 gives 3, ordinal 4 gives 6, and any other ordinal gives 4.
                    switch (exportMode.ordinal()) {
                        case 1:
                            i = 2;
                            break;
                        case 3:
                            i = 3;
                            break;
                        case 4:
                            i = 6;
                            break;
                        default:
                            i = 4;
                            break;
                    }
                    long operationId = exportResult.operationId;
                    long operationDuration = exportResult.operationDuration;
                    boolean hasOutputImage = exportResult.hasOutputImage();
                    int defaultValue = ExportMetrics.DEFAULT;
                    dhs builder = EnableUserReportsEvent.DEFAULT_INSTANCE.m();
                    if (!builder.b.B()) {
                        builder.m();
                    }
                    dhx message = builder.b;
                    EnableUserReportsEvent enableUserReportsEvent = (EnableUserReportsEvent) message;
                    enableUserReportsEvent.bitField0 |= 4;
                    // The cast narrows operationId, and on the next write operationDuration, to
                    // int, so values above Integer.MAX_VALUE wrap. For example, 2^31 becomes
                    // -2^31.
                    enableUserReportsEvent.operationId = (int) operationId;
                    if (!message.B()) {
                        builder.m();
                    }
                    dhx message2 = builder.b;
                    EnableUserReportsEvent enableUserReportsEvent2 = (EnableUserReportsEvent) message2;
                    enableUserReportsEvent2.bitField0 |= 8;
                    enableUserReportsEvent2.operationDuration = (int) operationDuration;
                    if (!message2.B()) {
                        builder.m();
                    }
                    dhx message3 = builder.b;
                    EnableUserReportsEvent enableUserReportsEvent3 = (EnableUserReportsEvent) message3;
                    // This evaluates to 2, because the branch is reached only when an output image
                    // exists.
                    enableUserReportsEvent3.result = true != hasOutputImage ? 3 : 2;
                    enableUserReportsEvent3.bitField0 |= 2;
                    if (!message3.B()) {
                        builder.m();
                    }
                    EnableUserReportsEvent enableUserReportsEvent4 = (EnableUserReportsEvent) builder.b;
                    enableUserReportsEvent4.exportMode = i;
                    enableUserReportsEvent4.bitField0 |= 1;
                    EnableUserReportsEvent enableUserReportsEvent5 = (EnableUserReportsEvent) builder.j();
                    // The finished event is logged through the ScanResultHandler that the service
                    // locator returns for the activity context.
                    FileIoFinishEvent fileIoFinishEvid = new FileIoFinishEvent(enableUserReportsEvent5);
                    Context context2 = (Context) filterSettings.value;
                    ((ScanResultHandler) ServiceLocator.get(context2, ScanResultHandler.class)).log(context2, fileIoFinishEvid);
                }
                switch (exportMode.ordinal()) {
                    case 1:
                        ShareLauncher.share(mainActivity, exportResult.outputImageUri);
                        break;
                    case 2:
                    case 4:
                        // Ordinal 4 always offers the view action. Ordinal 2 offers it only if
                        // saving the edit state succeeds, and otherwise shows a different message
                        // and returns.
                        if (exportMode.ordinal() != 2 || ProjectStorage.saveEditState(mainActivity, exportResult.outputImageUri, mainActivity.contentSettings)) {
                            Uri uri2 = exportResult.outputImageUri;
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            intent.setDataAndType(uri2, "image/*");
                            // Ordinal 2 shows a different message resource from ordinal 4.
                            int messageId = 2131886794;
                            if (exportMode.ordinal() == 2) {
                                messageId = 2131886957;
                            }
                            // Flag 1 grants the viewing app read access to the output URI.
                            intent.addFlags(1);
                            LookSessionHolder snackbar = LookSessionHolder.make(mainActivity.imageView, messageId, 0);
                            // The open action is added only when some installed activity can
                            // handle the VIEW intent, so the button never leads to an unhandled
                            // intent.
                            if (!mainActivity.getPackageManager().queryIntentActivities(intent, 0).isEmpty()) {
                                snackbar.setAction(2131886884, new ClickHandler(mainActivity, intent, 1));
                            }
                            snackbar.show();
                            break;
                        } else {
                            LookSessionHolder.make(mainActivity.imageView, 2131886958, 0).show();
                            return;
                        }
                    case 3:
                        // Ordinal 3 hands the output URI back to the caller in an EDIT intent with
                        // RESULT_OK (-1) and then closes the activity.
                        Intent intent2 = new Intent("android.intent.action.EDIT");
                        intent2.setData(exportResult.outputImageUri);
                        mainActivity.setResult(-1, intent2);
                        mainActivity.finish();
                        break;
                }
            }
        } else {
            // State 3 is handled like states 0 and 1 but shows a different message.
            mainActivity.saving = true;
            mainActivity.setBusy(true);
            ViewHolder viewHolder3 = mainActivity.viewHolder;
            viewHolder3.show();
            ((ImageView) viewHolder3.icon).setVisibility(View.GONE);
            ((TextView) viewHolder3.title).setVisibility(View.INVISIBLE);
            ((TextView) viewHolder3.subtitle).setText(2131886802);
        }
    }
}
