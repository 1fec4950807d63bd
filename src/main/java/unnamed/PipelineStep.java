/*
 * A single Transform whose apply runs one of eight unrelated steps chosen by the variant index,
 * each reading its own types from the two captured objects and the input. The steps build a square
 * share card with a QR code, render a filter stack directly, through a cache or as a TaskFuture,
 * update card-list views, cache card previews, and fetch a page of cards. Every branch casts
 * first, second and the input without checks, so each variant must be built with the matching
 * argument types.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;

import com.google.android.apps.snapseed.activities.edit.MainActivity;
import com.google.android.libraries.snapseed.insights.network.CardListService;

import java.util.List;
import java.util.Map;

/**
 * Transform over two captured values whose behavior is selected by a variant index.
 */
public final class PipelineStep implements Transform {
    /**
     * Type depends on variant: a Context for 0 and 3, the activity for 1, a CardStorage for 2, a
     * CardDataClient for 5 and 6, and a CardListRequest for the default branch.
     */
    public final Object first;
    /**
     * Variants 0 and 1 expect a FilterResult, 2 a filter list, 3 a ContentSettings, 4 a
     * CardListController, 5 and 6 the cache key, and the default branch a String array whose first
     * entry is used.
     */
    public final Object second;
    private final int variant;

    public PipelineStep(Object obj, Object obj2, int i) {
        this.variant = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object apply(Object obj) {
        Bitmap rendered = null;
        switch (variant) {
            case 0: {
                Bitmap photo = (Bitmap) obj;
                Context context = (Context) first;
                List filters = ((FilterResult) second).filters();
                int version = ShareLinkUtils.DEFAULT_FLAGS;
                int width = photo.getWidth();
                int height = photo.getHeight();
                // 1080x1080 card: the photo is center-cropped, then the QR code and logo are drawn on top.
                Bitmap card = Bitmap.createBitmap(1080, 1080, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(card);
                Matrix matrix = new Matrix();
                // Moves the photo centre to the origin, scales so the shorter side spans 1080,
                // then recentres at 540,540; a 4000x3000 photo gets scale 0.36 and becomes
                // 1440x1080, losing 180 pixels off each long side.
                matrix.setTranslate(-width / 2.0F, -height / 2.0F);
                float scale = 1080.0F / Math.min(width, height);
                matrix.postScale(scale, scale);
                matrix.postTranslate(540.0F, 540.0F);
                Paint paint = new Paint();
                paint.setFilterBitmap(true);
                canvas.drawBitmap(photo, matrix, paint);
                byte[] payload = ShareLinkUtils.encodeFilters(filters);
                // No encoded payload means no URL, and the card is then drawn without a QR code.
                // The base64 text passes through translateBase64 before becoming the l query
                // parameter.
                String url = (payload == null ? null
                        : new Uri.Builder().scheme("https").authority("photo-looks.example").path("/qr")
                        .appendQueryParameter("l",
                                ShareLinkUtils.translateBase64(Base64.encodeToString(payload, Base64.NO_WRAP), true))
                        .build().toString());
                Bitmap qrCode = null;
                if (url != null && url.length() != 0) {
                    BitGrid grid;
                    try {
                        QrWriter writer = new QrWriter();
                        SmallMap hints = SmallMap.of(EncodeHint.ERROR_CORRECTION, ErrorCorrection.M);
                        grid = writer.encode(url, CodeFormat.QR_CODE, hints);
                    } catch (EncodingException e) {
                        grid = null;
                    }
                    if (grid != null) {
                        // checkState requires a square grid. Pixels are filled row by row, so
                        // index i maps to column i % size and row i / size; set modules become
                        // black, the rest white.
                        CommonUtils.checkState(grid.width == grid.height);
                        int size = grid.width;
                        int pixelCount = size * size;
                        int[] pixels = new int[pixelCount];
                        for (int i = 0; i < pixelCount; i++) {
                            pixels[i] = grid.get(i % size, i / size) ? Color.BLACK : Color.WHITE;
                        }
                        qrCode = Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888);
                    }
                }
                if (qrCode != null) {
                    int qrWidth = qrCode.getWidth();
                    float offset = -qrWidth / 2.0F;
                    matrix.setTranslate(offset, offset);
                    // Rounding to a whole factor gives each module an integer pixel size; a
                    // 29-module grid gives 600/29 ≈ 20.69, rounded to 21, for a 609-pixel code
                    // centred on the card.
                    float qrScale = Math.round(600.0F / qrWidth);
                    matrix.postScale(qrScale, qrScale);
                    matrix.postTranslate(540.0F, 540.0F);
                    canvas.drawBitmap(qrCode, matrix, null);
                }
                Drawable logo = DrawableLoader.getDrawable(context, 2131231252);
                // The bounds are centred on the origin and the canvas is moved to the card centre,
                // so the 192-pixel logo lands over the middle of the QR code.
                logo.setBounds(-96, -96, 96, 96);
                canvas.translate(540.0F, 540.0F);
                logo.draw(canvas);
                return card;
            }
            case 1: {
                Integer index = (Integer) obj;
                ContentSettings renderer = ((MainActivity) first).contentSettings;
                FilterResult stack = (FilterResult) second;
                // The input value is only cast; the result comes from rendering the captured stack
                // with the activity's ContentSettings.
                return renderer.renderBitmap((Context) first, stack);
            }
            case 2: {
                CardStorage renderCache = (CardStorage) first;
                Object cache = renderCache.cache;
                Bitmap input = (Bitmap) obj;
                Object filters = second;
                // The cache key is the serialized filter list, so equal stacks share one cached
                // bitmap. containsKey runs outside the lock and get inside it.
                String key = StackSerializer.serialize((List) filters);
                Bitmap cached;
                if (!((Map) cache).containsKey(key)) {
                    cached = null;
                } else {
                    synchronized (renderCache.cache) {
                        cached = (Bitmap) ((Map) renderCache.cache).get(key);
                    }
                }
                // A miss, or a stored null, leads to a render. When extras holds no params nothing
                // is rendered and null is stored under the key.
                if (cached == null) {
                    ContentSettings renderer = (ContentSettings) renderCache.renderer;
                    Object params = renderer.extras.value;
                    if (params != null) {
                        // activeCount is raised before and lowered after the render, and the
                        // listener receives each new count. An empty filter list skips the engine
                        // and returns the input bitmap itself.
                        renderer.activeCountListener.onCountChanged(renderer.activeCount.incrementAndGet());
                        if (!((List) filters).isEmpty()) {
                            // Holding RENDER_LOCK lets only one thread at a time run
                            // FilterEngine.apply through this path.
                            synchronized (ContentSettings.RENDER_LOCK) {
                                input = FilterEngine.instance.apply(input, (Bundle) params, (List) filters, 1);
                            }
                        }
                        rendered = input;
                        renderer.activeCountListener.onCountChanged(renderer.activeCount.decrementAndGet());
                    }
                    synchronized (renderCache.cache) {
                        ((Map) renderCache.cache).put(key, rendered);
                        cached = rendered;
                    }
                }
                return cached;
            }
            case 3: {
                FilterResult stack = (FilterResult) obj;
                RxSingle task = ((ContentSettings) second).render((Context) first, stack);
                // The render's RxSingle is wrapped in a TaskFuture, which is returned in place of
                // a bitmap.
                TaskFuture future = new TaskFuture(task);
                return future;
            }
            case 4: {
                CardListController views = (CardListController) second;
                View errorView = views.errorView;
                Integer start = (Integer) obj;
                // The error view is hidden for every requested start position. Start 0 begins a
                // first load and shows the spinner; a later start posts the follow-up runnable.
                errorView.setVisibility(View.INVISIBLE);
                if (start.intValue() == 0) {
                    views.progressView.setVisibility(View.VISIBLE);
                } else {
                    AppUtils.postDelayed2(new IndexedRunnable(first, 20), 0L);
                }
                // The start value is passed on unchanged.
                return start;
            }
            case 5: {
                CardPreview preview = (CardPreview) obj;
                ((CardDataClient) first).cache.put(second, preview);
                return preview;
            }
            case 6: {
                CardPreview preview = (CardPreview) obj;
                String.format("Retrieved preview data for card '%s'.", second);
                ((CardDataClient) first).cache.put(second, preview);
                return preview;
            }
            default: {
                Integer page = (Integer) obj;
                CardListRequest request = (CardListRequest) first;
                CardListService service = request.service;
                String query = request.appVersion;
                // Requests ten cards for the first entry of second, with the request's appVersion
                // as the third argument; a null response becomes the default instance so its items
                // can still be read.
                ListMessage response = service.listCards(((String[]) second)[0], 10, query);
                if (response == null) {
                    response = ListMessage.defaultInstance;
                }
                // Fewer cards than requested means this was the last page.
                boolean lastPage = response.items.size() < 10;
                // A page of exactly 10 items gives lastPage false, so one further request may come
                // back with fewer or no items.
                return new CardListResult(response, lastPage);
            }
        }
    }

    /**
     * Sets the same fields as the three-argument constructor but takes the two objects in reverse
     * order; the byte array is not stored.
     */
    public PipelineStep(Object obj2, Object obj, int i, byte[] unused) {
        this.variant = i;
        this.second = obj2;
        this.first = obj;
    }
}
