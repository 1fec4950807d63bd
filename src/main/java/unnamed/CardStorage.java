package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;

import com.google.android.libraries.snapseed.insights.network.CardListService;
import com.google.android.libraries.snapseed.insights.network.CardServices;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Card data in three roles, one per constructor. The card list's store: payload, value and cache
 * are its CardStateCache, sink is this store, and updates emits the cached cards after a
 * background refresh. A card's unpacked detail: source is its page, dataFile (details) the look to
 * try and previewFile (cache) the photo to try, each null when the card has none. The look
 * thumbnails' source: payload emits the base thumbnail of each new edit state, cache keeps the
 * looks rendered on it and renderer draws them.
 */
public final class CardStorage implements CardListConsumer {
    public Object payload;
    public Object value;
    public Object cache;
    public Object details;
    public Object sink;
    public Object source;
    public Object updates;
    public Object dataFile;
    public Object previewFile;
    public Object renderer;
    private CardListService service;
    private String appVersion;
    private Context context;
    private int thumbSize;
    private CardSubscription subscription;

    /** The card list's store, kept in the card data directory. */
    public CardStorage(Context context) {
        CardDataSource dataSource = (CardDataSource) ServiceLocator.get(context, CardDataSource.class);
        CardStateCache state = new CardStateCache(dataSource.getCacheDir());
        this.payload = state;
        this.value = state;
        this.cache = state;
        this.sink = this;
        this.updates = EventSubject.create();
        this.service = CardServices.listService();
        this.appVersion = dataSource.getVersion();
    }

    /** The look thumbnails of the edit states that states emits. */
    public CardStorage(Activity activity, Object renderer, RxObservable states, int thumbSize) {
        this.context = activity;
        this.renderer = renderer;
        this.source = states;
        this.thumbSize = thumbSize;
        this.cache = new HashMap();
        this.payload = PermissionSubject.create();
        reload();
    }

    /** A card's detail as unpacked into dir. */
    public CardStorage(File dir) {
        this.source = new File(dir, "index.html");
        this.dataFile = existing(new File(dir, "tryit_look.bin"));
        this.previewFile = existing(new File(dir, "tryit_photo.jpg"));
        this.details = dataFile;
        this.cache = previewFile;
    }

    private static File existing(File file) {
        return file.isFile() ? file : null;
    }

    /**
     * Fetches at least count cards from the page token on, ten per request, and merges the pages.
     * It stops early at the server's last page. Runs on the thread that subscribes.
     */
    public final RxSingle fetchCards(int count, String pageToken) {
        CardListRequestBuilder builder = new CardListRequestBuilder();
        builder.service = service;
        builder.setAppVersion(appVersion);
        builder.setNextPageToken(pageToken);
        builder.setNumberOfCards(count);
        CardListRequest request = new CardListRequest(builder.service, builder.appVersion,
                builder.nextPageToken, builder.numberOfCards);
        return RxSingle.fromCallable(() -> {
            String[] tokenHolder = {request.nextPageToken};
            PipelineStep page = new PipelineStep(request, tokenHolder, 7);
            CardListMerger merger = new CardListMerger(tokenHolder);
            CardListResult result = CardListResult.empty();
            for (int fetched = 0; fetched < Math.max(request.numberOfCards, 1); fetched += 10) {
                CardListResult next = (CardListResult) page.apply(fetched);
                result = (CardListResult) merger.apply(result, next);
                // The result's flag is set on the server's last page.
                if (next.lastPage) {
                    break;
                }
            }
            return result;
        });
    }

    /** The list store's sink: the refreshed cards go to the list. */
    @Override
    public final void update(List cards) {
        ((EventSubject) updates).onNext(cards);
    }

    /** Opens a storage uri as a file; only file uris are stored here. */
    public final Object open(Uri resource, Object options) throws IOException {
        if (!"file".equals(resource.getScheme())) {
            throw new IOException("Not a file uri: " + resource);
        }
        return new File(resource.getPath());
    }

    /** Starts following the edit states again; the looks rendered so far are dropped. */
    public final void reload() {
        release();
        subscription = ((RxObservable) source)
                .observeOn(IoScheduler.worker())
                .subscribe(state -> {
                    Bitmap thumbnail;
                    try {
                        thumbnail = Bitmap.createScaledBitmap(
                                ((ContentSettings) renderer).renderBitmap(context, (FilterResult) state),
                                thumbSize, thumbSize, true);
                    } catch (Exception e) {
                        Log.w("CardStorage", "Look thumbnail could not be rendered", e);
                        return;
                    }
                    synchronized (cache) {
                        ((Map) cache).clear();
                    }
                    ((PermissionSubject) payload).onNext(thumbnail);
                }, error -> Log.w("CardStorage", "Edit states failed", (Throwable) error));
    }

    /** Stops following the edit states. */
    public final void release() {
        if (subscription != null) {
            subscription.dispose();
            subscription = null;
        }
    }
}
