/*
 * Protobuf-lite style message holding a name, mode and version, with one shared default instance
 * and a lazily created parser; dispatch answers numbered operation requests with a new instance, a
 * builder, the default instance or the parser.
 */
package unnamed;

public final class ConfigMessage extends ProtoMessage<ConfigMessage, Builder> implements MessageLiteOrBuilder {
    private static volatile Parser parser;
    public static final ConfigMessage defaultInstance = new ConfigMessage();
    public String name = "";
    public int mode;
    public int version;

    private ConfigMessage() {
    }

    /**
     * Code 7 reaches dispatch's case 6, since dispatch switches on i - 1, and returns the single
     * shared parser.
     */
    public static Parser<ConfigMessage> parser() {
        return (Parser<ConfigMessage>) defaultInstance.invoke(7);
    }

    @Override
    protected final Object dispatch(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 1:
                return null;
            case 2:
                return ProtoMessage.newMessageInfo(defaultInstance, "", new Object[]{"", "", ""});
            case 3:
                return new ConfigMessage();
            case 4:
                return new Builder<>(defaultInstance);
            case 5:
                return defaultInstance;
            case 6:
                Parser parser = ConfigMessage.parser;
                if (parser != null) {
                    return parser;
                }
                // The field is re-read under the class lock so two threads that both saw null
                // create only one parser; volatile publishes it to later readers.
                synchronized (ConfigMessage.class) {
                    parser = ConfigMessage.parser;
                    if (parser == null) {
                        ConfigMessage.parser = new ProtoDefaultParser(defaultInstance);
                        parser = ConfigMessage.parser;
                    }
                }
                return parser;
            default:
                return null;
        }
    }

    static {
        ProtoMessage.register(ConfigMessage.class, defaultInstance);
    }
}
