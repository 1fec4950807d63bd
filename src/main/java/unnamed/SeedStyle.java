/*
 * Message type with no fields: one default instance is built and registered in the static block,
 * and parser() and the base class reach new instances, builders, that default and a lazily made,
 * reused parser through dispatch.
 */
package unnamed;

/**
 * The style of SeedSettings. No code reads its fields, so it carries none.
 */
public final class SeedStyle extends ProtoMessage<SeedStyle, Builder> implements MessageLiteOrBuilder {
    private static volatile Parser parserCache;
    public static final SeedStyle DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new SeedStyle();
        ProtoMessage.registerDefaultInstance(SeedStyle.class, DEFAULT_INSTANCE);
    }

    private SeedStyle() {
    }

    public static Parser<SeedStyle> parser() {
        return (Parser) DEFAULT_INSTANCE.dynamicMethod(7);
    }

    @Override
    protected final Object dispatch(int action, Object arg) {
        // The switch subtracts one, so case 6 answers action 7, which is the value parser()
        // passes.
        switch (action - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", null);
            case 3:
                return new SeedStyle();
            case 4:
                return new Builder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked creation: the volatile read lets later calls skip the lock, and
                // the second read under the lock keeps two racing threads from each building a
                // parser.
                Parser parser = parserCache;
                if (parser == null) {
                    synchronized (SeedStyle.class) {
                        parser = parserCache;
                        if (parser == null) {
                            parser = new ProtoDefaultParser(DEFAULT_INSTANCE);
                            parserCache = parser;
                        }
                    }
                }
                return parser;
            default:
                return null;
        }
    }
}
