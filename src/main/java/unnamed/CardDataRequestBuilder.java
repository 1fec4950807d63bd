/*
 * Gathers the data service, directory, card uuid and language of a card data request, then builds
 * it. Only the service comes from setDefaults; the setters reject null at once.
 */
package unnamed;

import com.google.android.libraries.snapseed.insights.network.CardDataService;
import com.google.android.libraries.snapseed.insights.network.CardServices;

import java.io.File;

/** Collects the parts of a CardDataRequest; build() checks that none is missing. */
public final class CardDataRequestBuilder {
    /**
     * No setter exists for this; callers assign it directly, or build() throws.
     */
    public File cardDataDirectory;
    private CardDataService cardDataService;
    private String cardUuid;
    private String language;

    public final void setLanguage(String language) {
        if (language == null) {
            throw new NullPointerException("Null language");
        }
        this.language = language;
    }

    /** Uses the card server's data service. */
    public final void setDefaults() {
        // Nothing else sets the service, so build() fails unless this ran first.
        this.cardDataService = CardServices.dataService();
    }

    public final void setCardUuid(String cardUuid) {
        if (cardUuid == null) {
            throw new NullPointerException("Null cardUuid");
        }
        this.cardUuid = cardUuid;
    }

    public final CardDataRequest build() {
        // One message covers any missing part, so it does not say which.
        if (cardDataService == null || cardDataDirectory == null || cardUuid == null
                || language == null) {
            throw new IllegalStateException("Missing required properties");
        }
        return new CardDataRequest(cardDataService, cardDataDirectory, cardUuid, language);
    }
}
