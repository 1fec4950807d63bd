/*
 * Carries a list of CurvePointMessage entries and is extendable, which lets CurveParamsMessage
 * attach itself as an extension. Its dispatch uses the same action-minus-one switch as the other
 * curve messages, with two differences: the initialized state is kept in memoizedIsInitialized
 * instead of being fixed at 1, and it builds a CurveDataBuilder.
 */
package unnamed;

public final class CurveListMessage extends ExtendableProtoMessage<CurveListMessage, ExtendableProtoBuilder> implements MessageLiteOrBuilder {
    public static final CurveListMessage DEFAULT_INSTANCE;
    private static volatile Parser PARSER_CACHE;
    public ProtoList entries;
    private byte memoizedIsInitialized;

    private CurveListMessage() {
        super();
        // Starts at 2, a value distinct from the 0 and 1 that the default case writes.
        this.memoizedIsInitialized = 2;
        // entries begins as the shared empty list, so a fresh message never holds null there.
        this.entries = ProtoLists.EMPTY;
    }

    static {
        DEFAULT_INSTANCE = new CurveListMessage();
        ProtoMessage.registerDefaultInstance(CurveListMessage.class, DEFAULT_INSTANCE);
    }


    public static Parser<CurveListMessage> parser() {
        return (Parser) DEFAULT_INSTANCE.dynamicMethod(7);
    }

    @Override
    protected final Object dispatch(int action, Object arg) {
        Object[] values;
        switch (action - 1) {
            // Returns whatever was last stored, which stays 2 until the default case has run.
            case 0:
                return memoizedIsInitialized;
            // Action 2 has no case here, so it reaches the default branch like any other unmatched
            // code and rewrites the stored flag from arg.
            case 2:
                values = new Object[]{"", CurvePointMessage.class};
                return newMessageInfo(DEFAULT_INSTANCE, "", values);
            case 3:
                return new CurveListMessage();
            case 4:
                return new CurveDataBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            // Same lazy, lock-guarded parser creation as the other curve messages: the cache is
            // checked again inside the lock before a parser is built.
            case 6: {
                Parser cachedParser = PARSER_CACHE;
                if (cachedParser == null) {
                    Class clazz = CurveListMessage.class;

                    synchronized (clazz) {
                        cachedParser = PARSER_CACHE;
                        if (cachedParser == null) {
                            cachedParser = new ProtoDefaultParser(DEFAULT_INSTANCE);
                            PARSER_CACHE = cachedParser;
                        }
                    }
                }
                return cachedParser;
            }
            default:
                // Remembers whether the message was found initialized.
                memoizedIsInitialized = arg == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }
}
