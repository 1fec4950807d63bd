/*
 * Holds five public int counters and an items field of type dib. The dispatcher a answers request
 * codes as the other messages do; code 3 hands w an eight-entry array that includes
 * CodeSetFilter.FILTER_5 and CodeSetFilter.FILTER_4. makeItemsImmutable may swap items for a value
 * derived from it.
 */
package unnamed;

public final class ItemListMessage extends dhx<ItemListMessage, dhs> implements djd {
    public static final ItemListMessage defaultInstance;
    private static volatile djj parserCache;
    public int countA;
    public int countB;
    public int countC;
    public int countE;
    public int countF;
    /**
     * Every new instance, including the default one, starts with this same dhy.b reference rather
     * than its own object.
     */
    public dib items = dhy.b;

    static {
        ItemListMessage instance = new ItemListMessage();
        defaultInstance = instance;
        dhx.z(ItemListMessage.class, instance);
    }

    private ItemListMessage() {
    }

    public static djj<ItemListMessage> parser() {
        return (djj) defaultInstance.C(7);
    }

    // Answers the message runtime's requests, chosen by methodToInvoke.
    @Override
    protected final Object a(int methodToInvoke, Object arg) {
        switch (methodToInvoke - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                // Five strings come first, then FILTER_5, one more string, and FILTER_4 last.
                return w(defaultInstance, "", new Object[]{"", "", "", "", "", CodeSetFilter.FILTER_5, "", CodeSetFilter.FILTER_4});
            case 3:
                return new ItemListMessage();
            case 4:
                return new dhs<>(defaultInstance);
            case 5:
                return defaultInstance;
            case 6:
                djj local = parserCache;
                if (local == null) {
                    synchronized (ItemListMessage.class) {
                        local = parserCache;
                        if (local == null) {
                            local = new dht(defaultInstance);
                            parserCache = local;
                        }
                    }
                }
                return local;
            default:
                return null;
        }
    }

    public final void makeItemsImmutable() {
        dib resultDib = this.items;
        // When c() returns true the field is left as it is. Otherwise items is replaced by
        // whatever dhx.r returns for the current value, so the old reference is no longer held by
        // this message.
        if (!resultDib.c()) {
            this.items = dhx.r(resultDib);
        }
    }
}
