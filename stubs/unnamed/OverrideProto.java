// Stands in for the server-flag library's proto value of an override, parsed by ValueParser; its fields
// are not in the code, so parsing skips them all.
package unnamed;

/**
 * Keeps one shared default instance and answers dispatch calls with an empty field description,
 * fresh instances, a builder, and a parser built once under a lock.
 */
public final class OverrideProto extends ProtoMessage<OverrideProto, Builder> implements MessageLiteOrBuilder {
    private static volatile Parser parserCache;
    public static final OverrideProto defaultInstance;

    static {
        defaultInstance = new OverrideProto();
        ProtoMessage.registerDefaultInstance(OverrideProto.class, defaultInstance);
    }

    private OverrideProto() {
    }

    public static Parser<OverrideProto> parser() {
        return (Parser) defaultInstance.dynamicMethod(7);
    }

    @Override
    protected final Object dispatch(int action, Object arg) {
        switch (action - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(defaultInstance, "", null);
            case 3:
                return new OverrideProto();
            case 4:
                return new Builder<>(defaultInstance);
            case 5:
                return defaultInstance;
            case 6:
                Parser parser = parserCache;
                if (parser == null) {
                    synchronized (OverrideProto.class) {
                        parser = parserCache;
                        if (parser == null) {
                            parser = new ProtoDefaultParser(defaultInstance);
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
