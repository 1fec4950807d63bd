/*
 * Immutable description of one card-list page request: the service, the app version, the page
 * token and how many cards to fetch. Equality, hashing and toString cover all four fields, so two
 * requests with the same values are treated as the same key.
 */
package unnamed;

import com.google.android.libraries.snapseed.insights.network.CardListService;

public final class CardListRequest {
    public final String appVersion;
    public final CardListService service;
    public final String nextPageToken;
    public final int numberOfCards;

    public CardListRequest() {
        // Throwing null raises a NullPointerException, so only the four-argument constructor
        // yields usable objects.
        throw null;
    }

    public CardListRequest(CardListService service, String appVersion, String nextPageToken, int numberOfCards) {
        this.service = service;
        this.appVersion = appVersion;
        this.nextPageToken = nextPageToken;
        this.numberOfCards = numberOfCards;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof CardListRequest) {
            CardListRequest cardListRequest = (CardListRequest) obj;
            // The strings are compared with equals and the count by value; a null string field
            // throws here instead of making the requests unequal.
            if (this.service.equals(cardListRequest.service) && this.appVersion.equals(cardListRequest.appVersion) && this.nextPageToken.equals(cardListRequest.nextPageToken) && this.numberOfCards == cardListRequest.numberOfCards) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The count is XORed in as it is, without its own hash step, after the three object hashes
        // are folded in with the 1000003 multiplier.
        return ((((((this.service.hashCode() ^ 1000003) * 1000003) ^ this.appVersion.hashCode()) * 1000003) ^ this.nextPageToken.hashCode()) * 1000003) ^ this.numberOfCards;
    }

    @Override
    public final String toString() {
        return "CardListRequest{cardListService=" + this.service + ", appVersion=" + this.appVersion + ", nextPageToken=" + this.nextPageToken + ", numberOfCards=" + this.numberOfCards + "}";
    }
}
