/*
 * Acts as the reduce step over pages of card lists: each call folds the next page into the
 * accumulated result and returns the accumulated object, changed in place. When the next page has
 * items, those items are appended and the next page's title token replaces the current one. The
 * token is also written into tokenHolder[0], an array the caller shares so it can read the latest
 * token after the fold.
 */
package unnamed;

public final class CardListMerger implements RxBiFunction {
    public final String[] tokenHolder;

    public CardListMerger(String[] tokenHolder) {
        this.tokenHolder = tokenHolder;
    }

    @Override
    public final Object apply(Object result, Object nextResult) {
        CardListResult cardListResult = (CardListResult) result;
        CardListResult next = (CardListResult) nextResult;
        ListMessage nextList = next.state;
        // An empty page leaves both the items and the token unchanged, but lastPage below is still
        // taken from it.
        if (nextList.items.size() != 0) {
            this.tokenHolder[0] = nextList.title;
            ProtoMessage currentList = cardListResult.state;
            ProtoBuilder builder = (ProtoBuilder) currentList.dynamicMethod(5);
            // The builder is seeded with the current list so the existing items are kept and the
            // new ones are added after them.
            builder.mergeFrom(currentList);
            String nextToken = nextList.title;
            // copyOnWrite is called before each field change because the builder's instance may
            // still be shared and immutable.
            if (!builder.instance.isMutable()) {
                builder.copyOnWrite();
            }
            ProtoMessage message = builder.instance;
            ListMessage cached = (ListMessage) message;
            // getClass() here only acts as a null check, throwing NullPointerException before a
            // null token can be stored.
            nextToken.getClass();
            cached.title = nextToken;
            ProtoList nextItems = nextList.items;
            if (!message.isMutable()) {
                builder.copyOnWrite();
            }
            ListMessage message2 = (ListMessage) builder.instance;
            ProtoList items = message2.items;
            // A list that cannot be modified is replaced with a mutable copy before items are
            // appended to it.
            if (!items.isModifiable()) {
                message2.items = ProtoMessage.mutableCopy(items);
            }
            ProtoLists.addAll(nextItems, message2.items);
            cardListResult.state = (ListMessage) builder.build();
        }
        // lastPage always comes from the newest page, even when that page was empty.
        cardListResult.lastPage = next.lastPage;
        return cardListResult;
    }
}
