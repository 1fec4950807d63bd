/*
 * Mutable holder that collects the values for a card-list request before they are combined into
 * one.
 */
package unnamed;

import com.google.android.libraries.snapseed.insights.network.CardListService;

public final class CardListRequestBuilder {
    public String appVersion;
    public byte flags;
    public String nextPageToken;
    public int numberOfCards;
    public CardListService service;

    public final void setAppVersion(String str) {
        // Both string setters reject null right away, with a message that names the field.
        if (str == null) {
            throw new NullPointerException("Null appVersion");
        }
        this.appVersion = str;
    }

    public final void setNextPageToken(String str) {
        if (str == null) {
            throw new NullPointerException("Null nextPageToken");
        }
        this.nextPageToken = str;
    }

    public final void setNumberOfCards(int i) {
        this.numberOfCards = i;
        // An int field cannot be null, so flags is set to 1 as the record that a count was
        // actually supplied.
        this.flags = 1;
    }
}
