package unnamed;

public final class CardListResult {
    public boolean hasMore;
    public ListMessage state;

    public CardListResult(ListMessage state, boolean hasMore) {
        this.state = state;
        this.hasMore = hasMore;
    }

    public static CardListResult empty() {
        return new CardListResult(ListMessage.defaultInstance, false);
    }
}
