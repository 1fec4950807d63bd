/*
 * Implements many small stream steps in one RxConsumer, picking the behaviour by the integer mode
 * fixed at construction. Each mode casts target and the incoming data to its own types. The steps
 * include scaling look thumbnails, reading a saved look proto, checking Play services for QR
 * scanning, writing a QR image to the cache, running auto perspective and white balance, and
 * loading card web pages. Most of the code handles paging the card list from its on-disk cache
 * (mode 9). The refresh it starts runs its result back through mode 11.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.LruCache;

import androidx.core.content.FileProvider;

import com.google.android.apps.snapseed.activities.filterstack.FilterStackActivity;
import com.google.android.apps.snapseed.activities.qrlooks.ScanQrLookActivity;
import com.google.android.libraries.snapseed.core.NativeCore;
import com.google.android.libraries.snapseed.core.NativeFilterParameter;
import com.google.android.libraries.snapseed.filterparameters.FilterParameter;
import com.google.android.libraries.snapseed.insights.carddetailview.CardDetailFragment;
import com.google.android.libraries.snapseed.util.BitmapHelper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ActionDispatcher implements RxConsumer {

  /**
   * Chooses the switch branch in apply. Values 0 to 11 have their own case, and any other value
   * falls to the default copy-paste branch.
   */
  private final int mode;

  /**
   * Read with a different cast in each mode, so the type passed to the constructor must match the
   * mode.
   */
  public final Object target;

  public ActionDispatcher(Object target, int mode) {
    this.mode = mode;
    this.target = target;
  }

  @Override
  public final Object apply(Object data) {
    int mode = this.mode;
    FilterStackProto look = null;
    boolean result = true;
    int index = 0;
    switch (mode) {
      // Scales the loaded bitmap to a square of the adapter's thumbSize pixels on each side, with
      // filtering on.
      case 0: {
        LookAdapter adapter = ((LookViewHolder) this.target).adapter;
        Bitmap bitmap = (Bitmap) data;
        int size = adapter.thumbSize;
        return Bitmap.createScaledBitmap(bitmap, size, size, true);
      }
      // An empty list returns the storage payload unchanged. Otherwise the payload observable is
      // mapped through a PipelineStep that carries the list.
      case 1: {
        List list = (List) data;
        boolean empty = list.isEmpty();
        Object target = this.target;
        Object payload;
        if (empty) {
          payload = ((CardStorage) target).payload;
        } else {
          Object source = ((CardStorage) target).payload;
          PipelineStep step = new PipelineStep(target, list, 2);
          payload = ((RxObservable) source).map(step);
        }
        return payload;
      }
      // Ignores the error and falls back to the filter stack model's current value.
      case 2: {
        Throwable error = (Throwable) data;
        return ((FilterStackActivity) this.target).stackModel.current();
      }
      case 3: {
        File file = (File) data;
        Object target = this.target;
        LruCache cache = LookStorage.bitmapCache;
        String name = file.getName();
        // Looks up the file by its bare name inside the looks directory, not at the path it was
        // given.
        File lookFile = new File(LookStorage.getLooksDir((Context) target), name);
        try {
          if (false) {
            throw (InvalidProtocolException) null;
          }
          byte[] bytes = FileUtils.readBytes(((Context) target).getContentResolver(), Uri.fromFile(lookFile));
          if (bytes != null) {
            // Parses the bytes as a FilterStackProto, and checkInitialized rejects a message with
            // required fields missing. If no bytes were read, the result stays null.
            ProtoMessage message = ProtoMessage.parsePartialFrom(FilterStackProto.DEFAULT_INSTANCE, bytes, 0, bytes.length, ExtensionRegistry.EMPTY);
            ProtoMessage.checkInitialized(message);
            look = (FilterStackProto) message;
          }
        } catch (InvalidProtocolException e) {}
        // An unreadable look file yields null.
        return look;
      }
      // A false flag becomes an error single with NoDetectorException. A true flag becomes a
      // single holding the Play services check result.
      case 4: {
        RxSingle single;
        if (!(Boolean) data) {
          single = RxSingle.error(new NoDetectorException());
        } else {
          Object target = this.target;
          single = RxSingle.just(PlayServicesCheck.INSTANCE.check(((ScanQrLookActivity) target).getApplicationContext(), 12200000));
        }
        return single;
      }
      case 5: {
        Bitmap bitmap = (Bitmap) data;
        Object target = this.target;
        Context context;
        // Saving a new QR image first clears the qrlooks cache directory, so it holds only the
        // latest snapshot_look_qr.jpeg.
        File dir = new File((context = (Context) target).getCacheDir(), "qrlooks");
        dir.mkdirs();
        File[] files = dir.listFiles();
        int length = files.length;
        for (; index < length; index++) {
          files[index].delete();
        }
        File out = new File(dir, "snapseed_look_qr.jpeg");
        // Writes the image as a JPEG at quality 90 and shares it through a FileProvider content
        // URI. If the save fails, the result is null.
        if (BitmapHelper.saveJpeg(bitmap, out.getPath(), 90)) {
          return FileProvider.getUriForFile(context, "com.niksoftware.belneren.fileprovider", out);
        }
        return null;
      }
      case 6: {
        AtomicBoolean cancelled = ((ToolFragment) this.target).cancelled;
        Bitmap bitmap = (Bitmap) data;
        // The shared cancelled flag lets the fragment stop the calculation early. A null result
        // becomes an empty OptionalValue.
        return OptionalValue.ofNullable(AutoPerspective.INSTANCE.calculateAutoPerspective(bitmap, cancelled));
      }
      case 7: {
        FilterEngine engine = ((FilterSession) this.target).engine;
        FilterParameter parameter = (FilterParameter) data;
        // Holding the engine lock keeps other users of the same lock from running at the same
        // time. The native white-balance computation works on a clone, so the caller's parameter
        // is left unchanged and the clone is returned.
        synchronized (engine.lock) {
          FilterParameter copy = parameter.clone();
          NativeCore core = NativeCore.INSTANCE;
          NativeCore.computeRawAutomaticWhiteBalanceFactors(((NativeFilterParameter) copy)
              .getHandle());
          return copy;
        }
      }
      case 8: {
        CardStorage pair = (CardStorage) data;
        String url = Uri.fromFile((File) pair.source).toString();
        Uri uri = Uri.parse(url);
        // Allows the URL only if its scheme is file or it carries the IfPresentAllowToLoad
        // parameter. Uri.fromFile produces a file-scheme URI.
        if (!uri.getScheme().equals("file") && !CardDetailFragment.hasParameter(uri, "IfPresentAllowToLoad")) {
          throw new IllegalArgumentException();
        }
        CardDetailFragment fragment = (CardDetailFragment) this.target;
        fragment.webView.setVisibility(0);
        CardWebView webView = fragment.webView;
        EventSubject loaded = EventSubject.create();
        webView.setWebViewClient(new CardWebViewClient(webView, loaded));
        webView.loadUrl(url);
        // The completable finishes when the web view client signals the loaded subject, and only
        // then emits the original pair.
        return RxCompletable.from(loaded).andThen(RxSingle.just(pair));
      }
      // Serves one page of cards starting at the given position. On the first call it reads the
      // cache from its state file, it starts a background refresh once the cache is old, and it
      // fetches more cards when the cache has no page past start.
      case 9: {
        Integer position = (Integer) data;
        String.format("Requesting card list from cache starting from position '%s'.", position);
        int start = position;
        CardStorage storage = ((CardListController) this.target).storage;
        Object state = storage.payload;
        CardStateCache cache = (CardStateCache) state;
        if (!cache.isDirty()) {
          // The dirty flag is set before the state file is read, so the file is not read again on
          // later calls even if this read fails.
          synchronized (state) {
            ((CardStateCache) state).dirty = true;
          }
          if (cache.stateFile.exists()) {
            CardState cardState = null;
            try {
              if (false) {
                throw (IOException) null;
              }
              byte[] bytes = FileBytes.source(((CardStateCache) state).stateFile).read();
              ProtoMessage message = ProtoMessage.parsePartialFrom(CardState.DEFAULT_INSTANCE, bytes, 0, bytes.length, ExtensionRegistry.EMPTY);
              ProtoMessage.checkInitialized(message);
              cardState = (CardState) message;
            } catch (IOException e) {}
            // Replaces the cached cards, token, last-page flag and timestamp all under the cache's
            // lock, so readers never see a partial mix of old and new state.
            if (cardState != null) {
              synchronized (state) {
                ArrayList list = new ArrayList<>();
                ((CardStateCache) state).cards = list;
                ((CardStateCache) state).cards.addAll(cardState.cards);
                String token = cardState.stateToken;
                ((CardStateCache) state).stateToken = token;
                boolean lastPage = cardState.lastPage;
                ((CardStateCache) state).lastPage = lastPage;
                long lastUpdate = cardState.lastUpdateMillis;
                ((CardStateCache) state).lastUpdateMillis = lastUpdate;
              }
            }
          }
        }
        Object current = storage.payload;
        // Refresh the cached card list once it is twelve hours old.
        if (Math.max(43200L - (System.currentTimeMillis() - ((CardStateCache) current).getLastUpdateMillis()) / 1000L, 0L) == 0L) {
          // Remaining seconds are max(43200 - elapsedMillis / 1000, 0). For example, a timestamp
          // of 0 gives a huge elapsed time and so 0, which triggers a refresh. The fetched result
          // goes through mode 11, and any error falls back to an empty CardListResult.
          RxSingle fetched = storage.fetchCards(1, "");
          CardListResult fallback = CardListResult.empty();
          RxSingle withFallback = new FallbackSingle(fetched, null, fallback);
          RxConsumer singleHook = Checks.singleHook;
          withFallback.map(new ActionDispatcher(storage, 11)).subscribe(new CardEventConsumer(storage, 7), new NoOpConsumer(0));
        }
        CardStateCache loaded = (CardStateCache) storage.payload;
        // If more pages exist and none is cached past start, fetch enough cards to reach start +
        // 10. For example, start 20 with 25 cached cards fetches 5 using the stored token.
        // Otherwise the page is served from the cache.
        return !loaded.isLastPage() && !loaded.hasPageAfter(start)
            ? storage.fetchCards(start + 10 - ((CardStateCache) storage.payload).getCards().size(), ((CardStateCache) storage.payload).getStateToken()).map(new CardStateMapper(storage, start))
            : RxSingle.just(((CardStateCache) storage.payload).getCardPage(start));
      }
      // Passes the pair through unchanged.
      case 10: {
        CardStorage pair = (CardStorage) data;
        int flags = CardDataClient.defaultFlags;
        String.format("Retrieved detail data for card '%s'.", this.target);
        return pair;
      }
      case 11: {
        CardListResult listResult = (CardListResult) data;
        int size = listResult.state.items.size();
        Object target = this.target;
        // Replaces the whole cache and returns true only when the fetch is non-empty, the cache
        // holds more than one card, and the first fetched card's name differs from the cached card
        // at index 1.
        if (size > 0) {
          CardStorage storage = (CardStorage) target;
          if (((CardStateCache) storage.payload).getCards().size() > 1) {
            String name = ((ConfigMessage) ((CardStateCache) storage.payload).getCards().get(1)).name;
            if (!((ConfigMessage) listResult.state.items.get(0)).name.equals(name)) {
              ((CardStateCache) storage.payload).replaceState(listResult);
              ((CardStateCache) ((CardStorage) target).payload).save();
              return result;
            }
          }
        }
        // In every other case the cache is kept. A non-empty fetch still refreshes the timestamp,
        // which restarts the twelve-hour window. The cache is saved, and the result is false.
        if (listResult.state.items.size() > 0) {
          Object state = ((CardStorage) target).payload;
          long now = System.currentTimeMillis();
          ((CardStateCache) state).setLastUpdateMillis(now);
        }
        result = false;
        ((CardStateCache) ((CardStorage) target).payload).save();
        return result;
      }
      // True reads the cached last-edits list from the context's last-edits directory. False
      // yields the shared empty list.
      default: {
        Boolean show = (Boolean) data;
        List empty = CopyPasteCache.EMPTY_LIST;
        List list;
        if (show) {
          Context context = (Context) this.target;
          list = CopyPasteCache.readCachedList(context, CopyPasteCache.getLastEditsDir(context));
        } else {
          list = CopyPasteCache.EMPTY_LIST;
        }
        return list;
      }
    }
  }
}
