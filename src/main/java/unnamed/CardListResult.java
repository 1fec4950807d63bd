/*
 * One page of card-list data together with a flag for whether it was the last page; CardListMerger
 * overwrites both fields.
 */
package unnamed;

public final class CardListResult {
    public boolean lastPage;
    public ListMessage state;

    public CardListResult(ListMessage state, boolean lastPage) {
        this.state = state;
        this.lastPage = lastPage;
    }

    public static CardListResult empty() {
        // Starts from the default list message with lastPage false.
        return new CardListResult(ListMessage.defaultInstance, false);
    }
}
