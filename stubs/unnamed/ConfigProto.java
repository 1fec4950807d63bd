// Stands in for the server-flag library's proto value of a config, parsed by ValueParser; its fields
// are not in the code, so parsing skips them all.
package unnamed;

/**
 * Unlike generated protobuf-lite message code, which throws UnsupportedOperationException for a
 * request it does not handle, dispatch here returns null for any action number outside its cases.
 */
public final class ConfigProto extends ProtoMessage<ConfigProto, Builder> implements MessageLiteOrBuilder {
    private static volatile Parser parserCache;
    public static final ConfigProto defaultInstance;

    static {
        defaultInstance = new ConfigProto();
        ProtoMessage.registerDefaultInstance(ConfigProto.class, defaultInstance);
    }

    private ConfigProto() {
    }

    public static Parser<ConfigProto> parser() {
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
                return new ConfigProto();
            case 4:
                return new Builder<>(defaultInstance);
            case 5:
                return defaultInstance;
            case 6:
                Parser parser = parserCache;
                if (parser == null) {
                    synchronized (ConfigProto.class) {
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
