/*
 * Persisted snapshot of the card cache, holding the cards, the page token, the last-page flag and
 * the last update time. The message runtime calls dispatch with an operation code, and dispatch
 * answers with a flag, the field metadata, a new instance, a builder, the shared default instance
 * or the parser. The default instance is created and registered once, when the class is loaded.
 */
package unnamed;

public final class CardState extends ProtoMessage<CardState, ProtoBuilder> implements MessageLiteOrBuilder {
    /**
     * volatile lets the double-checked locking in dispatch publish a fully built parser to other
     * threads.
     */
    private static volatile Parser cachedParser;
    public static final CardState DEFAULT_INSTANCE;
    public boolean lastPage;
    public long lastUpdateMillis;
    public ProtoList cards = ProtoLists.EMPTY;
    public String stateToken = "";

    static {
        CardState defaultInstance = new CardState();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoMessage.registerDefaultInstance(CardState.class, defaultInstance);
    }

    private CardState() {
    }

    public static Parser<CardState> parser() {
        // parser() passes code 7, which the i - 1 switch in dispatch turns into case 6.
        return (Parser) DEFAULT_INSTANCE.dynamicMethod(7);
    }

    @Override
    protected final Object dispatch(int i, Object obj) {
        // Codes are shifted down by one before the switch, so code 1 lands in case 0; codes 2 and
        // any value past 7 reach the default branch and return null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = {"", ConfigMessage.class, "", "", ""};
                return newMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new CardState();
            case 4:
                return new ProtoBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: the parser is built at most once, under the class lock,
                // and later calls read the cached field without locking.
                Parser parser = cachedParser;
                if (parser == null) {
                    synchronized (CardState.class) {
                        parser = cachedParser;
                        if (parser == null) {
                            parser = new ProtoDefaultParser(DEFAULT_INSTANCE);
                            cachedParser = parser;
                        }
                    }
                }
                return parser;
            default:
                return null;
        }
    }
}
