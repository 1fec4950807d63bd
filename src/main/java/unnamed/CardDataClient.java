/*
 * Builds card-data requests that point at the cache directory of a CardDataSource looked up from
 * the context, and holds an LruMap that keeps up to 50 entries.
 */
package unnamed;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Locale;

public final class CardDataClient {
    public static final int defaultFlags;
    static final String ENGLISH_LOCALE;
    public final LinkedHashMap cache;
    public final CardDataSource service;

    static {
        // Locale.ENGLISH.toString() gives "en"; ErrorFallbackFunction compares request languages
        // against this value to decide whether an English retry is still possible.
        ENGLISH_LOCALE = Locale.ENGLISH.toString();
        defaultFlags = 0;
    }

    public CardDataClient(Context context) {
        this.cache = new LruMap();
        this.service = (CardDataSource) ServiceLocator.get(context, CardDataSource.class);
    }

    /**
     * The directory is read from the service on every call, so each request uses whatever cache
     * directory the service reports at that moment.
     */
    public final CardDataRequest buildRequest(String cardUuid, String language) {
        CardDataRequestBuilder builder = CardDataRequest.builder();
        builder.setDefaults();
        builder.setLanguage(language);
        builder.cardDataDirectory = this.service.getCacheDir();
        builder.setCardUuid(cardUuid);
        return builder.build();
    }
}
