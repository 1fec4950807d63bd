// Stands in for the server-flag library's proto value of a flag, parsed by ValueParser; its fields
// are not in the code, so parsing skips them all.
package unnamed;

public final class FlagProto extends ProtoMessage<FlagProto, Builder> implements MessageLiteOrBuilder {
    private static volatile Parser parserCache;
    public static final FlagProto defaultInstance;

    static {
        defaultInstance = new FlagProto();
        ProtoMessage.registerDefaultInstance(FlagProto.class, defaultInstance);
    }

    private FlagProto() {
    }

    public static Parser<FlagProto> parser() {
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
                return new FlagProto();
            case 4:
                return new Builder<>(defaultInstance);
            case 5:
                return defaultInstance;
            case 6:
                Parser parser = parserCache;
                if (parser == null) {
                    synchronized (FlagProto.class) {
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
