package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import com.google.android.libraries.snapseed.filterparameters.FilterParameter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The edit session: the source image, the ordered stack of filter parameters with the index of
 * the last one applied, the undo/redo history of stack states, and rendering of a state to a
 * bitmap. Every change is published on stateChanges and results.
 */
public final class ContentSettings {

    /** Longest side the source is decoded to; set from the screen size. */
    public static int maxImageDimension = 2048;

    /** Renders run one at a time. */
    public static final Object RENDER_LOCK = new Object();

    /** Receives the number of renders running. */
    public interface CountListener {
        void onCountChanged(int count);
    }

    /** Holder of the source image extras bundle (value). */
    public static final class Extras {
        public volatile Bundle value;
    }

    /** The states of the stack in edit order, and the one shown. */
    public static final class History {
        private final List<FilterResult> states = new ArrayList<>();
        private int position = -1;

        public synchronized boolean canUndo() {
            return position > 0;
        }

        public synchronized boolean canRedo() {
            return position < states.size() - 1;
        }

        synchronized void push(FilterResult state) {
            while (states.size() > position + 1) {
                states.remove(states.size() - 1);
            }
            states.add(state);
            position++;
        }

        synchronized FilterResult move(int step) {
            position += step;
            return states.get(position);
        }

        synchronized void clear() {
            states.clear();
            position = -1;
        }
    }

    public final int sessionId;
    public final Object lock = new Object();
    /** Set once the current edits were written out; cleared by the next change. */
    public boolean saved;
    public final List<FilterProcessor> processors = new ArrayList<>();
    public final History history = new History();
    /** The filters of the current state; iterate under its own lock. */
    public final List parameters = new ArrayList();
    public int currentIndex = -1;
    public int lastFilterIndex = -1;
    public int lastBaseIndex = -1;
    /** The source as loaded (full size, extras), and as decoded for editing. */
    public volatile DecodedImage sourceImage;
    public volatile DecodedImage decodedImage;
    public final Extras extras = new Extras();
    public final RxSubject stateChanges = PermissionSubject.withValue(FilterResult.INITIAL);
    public final RxSubject results = PermissionSubject.withValue(FilterResult.INITIAL);
    /** The current state with the number of renders running, published on every change. */
    public final RxSubject events = PermissionSubject.withValue(new ValuePair(FilterResult.INITIAL, 0));
    public final AtomicInteger activeCount = new AtomicInteger();
    public CountListener activeCountListener = count -> events.emit(new ValuePair(getCurrentState(), count));

    private volatile Uri sourceUri;
    private volatile CountDownLatch sourceLoaded = new CountDownLatch(1);
    private FilterResult current = FilterResult.EMPTY;

    public ContentSettings(int sessionId) {
        this.sessionId = sessionId;
        history.push(current);
    }

    // ---- Source image

    /**
     * Decodes the image at the uri in the background and starts a new stack for it. Completes
     * without items when the image is ready; fails with ActionException when it cannot be read.
     */
    public RxObservable loadSource(Context context, Uri uri) {
        Context appContext = context.getApplicationContext();
        return RxCompletable.from(RxObservable.fromCallable(() -> {
            load(appContext, uri);
            return uri;
        })).subscribeOn(IoScheduler.io());
    }

    /** Completes once the source image has been loaded. */
    public RxCompletable awaitSource() {
        return RxCompletable.from(RxObservable.fromCallable(() -> {
            sourceLoaded.await();
            if (sourceImage == null) {
                throw new ActionException();
            }
            return Boolean.TRUE;
        }));
    }

    /** Decodes the source now and resets the stack and history to its initial state. */
    void load(Context context, Uri uri) throws ActionException {
        try {
            ImageLoader2 loader = imageLoader(context);
            DecodedImage source = loader.loadImage(context, uri, maxImageDimension * maxImageDimension);
            if (source == null) {
                throw new ActionException();
            }
            DecodedImage decoded = loader.resolveSource(context, source);
            if (decoded.bitmap == null) {
                // A RAW source comes as its extras only; the engine renders it.
                decoded = new DecodedImage(FilterEngine.instance.renderRaw(context, decoded.extras), decoded.extras);
            }
            synchronized (lock) {
                sourceUri = uri;
                sourceImage = source;
                decodedImage = decoded;
                extras.value = decoded.extras;
                history.clear();
                commit(process(FilterResult.EMPTY.withBundles(decoded.extras, decoded.extras)), true);
            }
        } finally {
            sourceLoaded.countDown();
        }
    }

    /** The session of another process: its source and state, the image not decoded yet. */
    void restore(Uri source, FilterResult state) {
        sourceUri = source;
        history.clear();
        commit(state, true);
    }

    private static ImageLoader2 imageLoader(Context context) {
        ImageLoader2 loader = null;
        try {
            loader = (ImageLoader2) ServiceLocator.getOptional(context, ImageLoader2.class);
        } catch (RuntimeException e) {
            // No service graph (e.g. a bare context): the default decoder does.
        }
        return loader != null ? loader : new DefaultImageDecoder();
    }

    public boolean hasImage() {
        DecodedImage image = decodedImage;
        return image != null && image.bitmap != null;
    }

    public boolean isImageLoaded() {
        return hasImage();
    }

    public boolean hasSession() {
        return sourceUri != null;
    }

    public Uri getSourceUri() {
        return sourceUri;
    }

    public Uri getUri() {
        return sourceUri;
    }

    public Uri getImageUri() {
        return sourceUri;
    }

    /** 0 without a source, 2 for a RAW source, 1 for any other image. */
    public int getSourceType() {
        DecodedImage image = sourceImage;
        if (image == null) {
            return 0;
        }
        return image.extras.getBoolean("is_raw") ? 2 : 1;
    }

    // ---- Rendering

    /** Renders the state's filters up to its selected one over the source image. */
    public Bitmap renderBitmap(Context context, FilterResult state) {
        DecodedImage image = decodedImage;
        if (image == null || image.bitmap == null) {
            throw new IllegalStateException("No image loaded");
        }
        List filters = state.filters.subList(0, state.selectedIndex + 1);
        activeCountListener.onCountChanged(activeCount.incrementAndGet());
        try {
            synchronized (RENDER_LOCK) {
                return FilterEngine.instance.apply(image.bitmap, image.extras, filters, 1);
            }
        } finally {
            activeCountListener.onCountChanged(activeCount.decrementAndGet());
        }
    }

    public RxSingle render(Context context, FilterResult state) {
        return RxSingle.fromCallable(() -> renderBitmap(context, state));
    }

    public RxSingle loadResult(Context context, FilterResult state) {
        return render(context, state);
    }

    public RxObservable load(Context context, FilterResult state) {
        return RxObservable.fromCallable(() -> renderBitmap(context, state));
    }

    /** The image of the current state, shown under a tool while it opens. */
    public RxSingle loadPreview(Context context, Object descriptor) {
        return render(context, getCurrentState());
    }

    // ---- The stack

    public FilterResult getCurrentState() {
        synchronized (lock) {
            return current;
        }
    }

    public FilterResult getState() {
        return getCurrentState();
    }

    public FilterResult getResult() {
        return getCurrentState();
    }

    public FilterResult currentResult() {
        return getCurrentState();
    }

    public FilterResult getCurrentResult() {
        return getCurrentState();
    }

    /** The current state with another filter shown, e.g. the stack before one filter. */
    public FilterResult getEntryAt(int index) {
        return getCurrentState().withSelectedIndex(index);
    }

    public List getParameters() {
        return new ArrayList(getCurrentState().filters);
    }

    public List getFilterList() {
        return getParameters();
    }

    public int getParameterCount() {
        return getCurrentState().filters.size();
    }

    /** A copy of the filter at the index, free to edit. */
    public FilterParameter getParameterAt(int index) {
        return ((FilterParameter) getCurrentState().filters.get(index)).clone();
    }

    public FilterParameter getFilter(int index) {
        return getParameterAt(index);
    }

    /** Applied filters that are not base filters put in front by the processors. */
    public int getEditCount() {
        synchronized (lock) {
            return Math.max(0, currentIndex - lastBaseIndex);
        }
    }

    public boolean hasEdits() {
        return getEditCount() > 0;
    }

    public boolean hasChanges() {
        return hasEdits();
    }

    /** Whether the stack holds filters besides base filters, applied or not. */
    public boolean hasEditStack() {
        synchronized (lock) {
            return lastFilterIndex > lastBaseIndex;
        }
    }

    public boolean hasFilterStack() {
        return hasEditStack();
    }

    public boolean hasUnsavedChanges() {
        synchronized (lock) {
            return hasEdits() && !saved;
        }
    }

    public boolean hasUnsavedImage() {
        return hasUnsavedChanges();
    }

    public boolean hasPendingChanges() {
        return hasUnsavedChanges();
    }

    /**
     * Applies a change to the stack. Unless the change is marked ready, the filter processors run
     * over the new stack; unless it bypasses undo, it becomes a step of the history.
     */
    public void apply(StackState change) {
        synchronized (lock) {
            FilterResult next = change.applyTo(current);
            commit(change.ready ? next : process(next), !change.bypassUndo);
        }
    }

    /** A look previewed in the looks panel, or the stack its cancel puts back: no history step. */
    public void applyState(StackState change) {
        apply(change.bypassUndo());
    }

    public void applyStack(StackState change) {
        apply(change);
    }

    public void applyStackState(StackState change) {
        apply(change);
    }

    /** Makes the filters the stack with the one at index shown, as one history step. */
    public void setFilters(List filters, int index) {
        apply(StackState.ofFilters(filters, index).markReady());
    }

    /** Makes a state handed back by another screen the current one. */
    public void applySnapshot(StateSnapshot snapshot, boolean record) {
        StackState change = StackState.ofFilters(snapshot.result.filters, snapshot.result.selectedIndex).markReady();
        apply(record ? change : change.bypassUndo());
    }

    public void setState(StateSnapshot snapshot, boolean record) {
        applySnapshot(snapshot, record);
    }

    public void undo() {
        synchronized (lock) {
            if (history.canUndo()) {
                commit(history.move(-1), false);
            }
        }
    }

    public void redo() {
        synchronized (lock) {
            if (history.canRedo()) {
                commit(history.move(1), false);
            }
        }
    }

    /** Drops the image, the stack and the history. */
    public void reset() {
        synchronized (lock) {
            sourceUri = null;
            sourceImage = null;
            decodedImage = null;
            extras.value = null;
            sourceLoaded = new CountDownLatch(1);
            history.clear();
            commit(FilterResult.EMPTY, false);
        }
    }

    /**
     * Runs the filter processors, which need the source image; a processor may return null to
     * leave the state as it is.
     */
    private FilterResult process(FilterResult state) {
        FilterResult result = state;
        if (sourceImage == null) {
            return result;
        }
        List<FilterProcessor> all;
        synchronized (processors) {
            all = new ArrayList<>(processors);
        }
        for (FilterProcessor processor : all) {
            FilterResult processed = processor.process(this, result);
            if (processed != null) {
                result = processed.filters.size() == result.filters.size()
                        ? processed.withSelectedIndex(result.selectedIndex) : processed;
            }
        }
        return result;
    }

    private void commit(FilterResult state, boolean record) {
        synchronized (lock) {
            synchronized (parameters) {
                parameters.clear();
                parameters.addAll(state.filters);
            }
            current = state;
            currentIndex = state.selectedIndex;
            lastFilterIndex = state.filters.size() - 1;
            lastBaseIndex = state.baseIndex;
            saved = false;
            if (record) {
                history.push(state);
            }
        }
        stateChanges.emit(state);
        results.emit(state);
    }
}
