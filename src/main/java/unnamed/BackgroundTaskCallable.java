/*
 * Runs one of many unrelated background jobs, chosen by the mode given at construction, and casts
 * the single target object to whatever type that mode expects. The jobs include applying a filter
 * step for the edit screen, listing a directory, picking the one non-null value from a list of
 * items, finishing a broadcast, downloading and unzipping card data into directories, and checking
 * whether cached edits match the installed version. The caller must pair each mode with a target
 * of the matching type, or call throws ClassCastException. Any mode outside 0 to 11, including a
 * negative one, falls to the default branch.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.os.Binder;
import android.util.LruCache;

import com.google.android.apps.snapseed.activities.edit.MainActivity;
import com.google.android.libraries.snapseed.insights.network.CardDataService;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

import retrofit.client.Response;

public final class BackgroundTaskCallable implements Callable {
    /**
     * Selects the branch taken in call; it is fixed for the object's life.
     */
    private final int mode;
    public final Object target;

    public BackgroundTaskCallable(acl acl, int i) {
        this.mode = i;
        this.target = acl;
    }

    @Override
    public final Object call() throws IOException, ExecutionException {
        switch (this.mode) {
            case 0:
                Object activityTarget = this.target;
                // When no FilterStep is registered for this context, the result is -1 rather than
                // an exception.
                FilterStep filterStep = (FilterStep) ServiceLocator.getOptional((Context) activityTarget, FilterStep.class);
                int stepResult;
                if (filterStep == null) {
                    stepResult = -1;
                } else {
                    MainActivity mainActivity = (MainActivity) activityTarget;
                    ContentSettings contentSettings = mainActivity.contentSettings;
                    // The step runs on the source image with the current filter list and the last
                    // filter index, and its int result is boxed as the return value.
                    stepResult = filterStep.apply(contentSettings.sourceImage, contentSettings.getFilterList(), mainActivity.contentSettings.lastFilterIndex);
                }
                return stepResult;
            case 1:
                ((acl) this.target).e.set(true);
                Object result = null;
                try {
                    // Drops this worker thread to background priority (10) before the job runs.
                    android.os.Process.setThreadPriority(10);
                    result = ((acl) this.target).a();
                    // Flushes any Binder commands the job left pending on this thread.
                    Binder.flushPendingCommands();
                } catch (Throwable th) {
                    // If the job throws, the second flag is set and d still runs in finally with
                    // result still null, and then the throwable propagates. If the job succeeds, d
                    // receives the returned value once, after the try.
                    try {
                        ((acl) this.target).d.set(true);
                        throw th;
                    } finally {
                        ((acl) this.target).d(result);
                    }
                }
                ((acl) this.target).d(result);
                return result;
            case 2:
                LruCache cache = LookStorage.bitmapCache;
                // File.listFiles returns null when the target is not a readable directory.
                return RxObservable.fromArray(((File) this.target).listFiles());
            case 3:
                Object provided = null;
                Iterator iterator = ((List) this.target).iterator();
                while (iterator.hasNext()) {
                    // Items whose finished value is null are skipped.
                    bce bce = (bce) AppUtils.getDone((das) iterator.next());
                    if (bce != null) {
                        // The check passes only while no earlier value was found, so a second
                        // non-null value trips it.
                        cni.D(provided == null, "More than one auth provider provided result.");
                        provided = bce;
                    }
                }
                if (provided != null) {
                    return provided;
                }
                // Reached when no item produced a value, which includes an empty list.
                throw new UnsupportedOperationException("Unknown LogAuthSpec or Missing Module.");
            // Modes 4 and 5 differ only in the message they log, and both then call i() on the
            // target.
            case 4:
                ((ctk) ((ctk) bgm.a.b()).h("com/google/android/libraries/performance/primes/DeferrableExecutor", "unblockAfterMaxDelay", 114, "DeferrableExecutor.java")).p("DeferrableExecutor unblocked after max task delay");
                ((bgb) this.target).i();
                return null;
            case 5:
                ((ctk) ((ctk) bgm.a.b()).h("com/google/android/libraries/performance/primes/DeferrableExecutor", "unblockAfterResume", 120, "DeferrableExecutor.java")).p("DeferrableExecutor unblocked after onResume");
                ((bgb) this.target).i();
                return null;
            case 6:
                ((BroadcastReceiver.PendingResult) this.target).finish();
                return null;
            case 7:
                return new CardPreview((File) this.target);
            // Modes 8 to 10 share one order: fetch the zipped response for the card, unzip it into
            // that card's directory, then wrap the directory. Here the card's UUID and language
            // select preview data.
            case 8:
                CardDataRequest fetcher = (CardDataRequest) this.target;
                CardDataService cardDataService = fetcher.cardDataService;
                String str = fetcher.cardUuid;
                Response previewData = cardDataService.previewData(str, fetcher.language);
                File previewDirectory = fetcher.getPreviewDirectory(str);
                CardDataRequest.unzipTo(previewData, previewDirectory);
                return new CardPreview(previewDirectory);
            case 9:
                CardDataRequest fetcher2 = (CardDataRequest) this.target;
                // Common data takes no UUID or language and returns nothing once it is unzipped.
                CardDataRequest.unzipTo(fetcher2.cardDataService.commonData(), fetcher2.getCommonDirectory());
                return null;
            case 10:
                CardDataRequest fetcher3 = (CardDataRequest) this.target;
                CardDataService cardDataService2 = fetcher3.cardDataService;
                String str2 = fetcher3.cardUuid;
                Response detailData = cardDataService2.detailData(str2, fetcher3.language);
                File detailDirectory = fetcher3.getDetailDirectory(str2);
                CardDataRequest.unzipTo(detailData, detailDirectory);
                // Detail data is wrapped as CardStorage, whereas preview data is wrapped as
                // CardPreview.
                return new CardStorage(detailDirectory);
            case 11:
                // A true flag is kept in a static field, so later calls skip the disk check. A
                // false flag is checked again on each call, and it stays false when the directory
                // is missing.
                if (!CopyPasteCache.cacheLoaded) {
                    Context context = (Context) this.target;
                    File lastEditsDir = CopyPasteCache.getLastEditsDir(context);
                    if (lastEditsDir.exists()) {
                        boolean z = false;
                        // The cache counts as loaded only when the stored version code equals the
                        // current one. For example, a stored 41 against a current 42 leaves the
                        // flag false.
                        if (CopyPasteCache.getVersionCode(context) == CopyPasteCache.readVersionCode(lastEditsDir)) {
                            z = true;
                        }
                        CopyPasteCache.cacheLoaded = z;
                    }
                }
                return Boolean.valueOf(CopyPasteCache.cacheLoaded);
            default:
                Object pending = this.target;
                // The write happens while holding the monitor of b.c, the same object other code
                // locks on.
                synchronized (((clp) pending).b.c) {
                    ((clp) pending).a = null;
                }
                return null;
        }
    }

    /**
     * General constructor; the caller must pass a target whose type matches what call casts it to
     * for mode i.
     */
    public BackgroundTaskCallable(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }
}
