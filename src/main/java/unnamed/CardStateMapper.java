/*
 * Applied to each fetched page: it appends the page to the cache held in storage.value, persists
 * the cache, then returns the 10-card window at index. The update must run before save so the
 * written snapshot includes the new page.
 */
package unnamed;

public final class CardStateMapper implements RxConsumer {
    public final int index;
    public final CardStorage source;

    public CardStateMapper(CardStorage source, int index) {
        this.source = source;
        this.index = index;
    }

    @Override
    public final Object apply(Object input) {
        CardStorage storage = this.source;
        ((CardStateCache) storage.value).applyUpdate((CardListResult) input);
        ((CardStateCache) storage.value).save();
        return ((CardStateCache) storage.value).getCardPage(this.index);
    }
}
