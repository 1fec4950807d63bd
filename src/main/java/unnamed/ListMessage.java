/*
 * Protobuf-lite style message with a title and a list of items that starts as the shared empty
 * list; dispatch answers numbered requests with instances, builders, the default instance or the
 * lazily made parser.
 */
package unnamed;

public final class ListMessage extends ProtoMessage<ListMessage, Builder> implements MessageLiteOrBuilder {
    private static volatile Parser parser;
    public static final ListMessage defaultInstance = new ListMessage();
    public ProtoList items = ProtoLists.EMPTY;
    public String title = "";

    private ListMessage() {
    }

    public static Parser<ListMessage> parser() {
        return (Parser<ListMessage>) defaultInstance.invoke(7);
    }

    @Override
    protected final Object dispatch(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 1:
                return null;
            case 2:
                // The message info's object array references ConfigMessage.class, tying this
                // schema to that message type.
                return ProtoMessage.newMessageInfo(defaultInstance, "", new Object[]{"", ConfigMessage.class, ""});
            case 3:
                return new ListMessage();
            case 4:
                return new Builder<>(defaultInstance);
            case 5:
                return defaultInstance;
            case 6:
                Parser parser = ListMessage.parser;
                if (parser != null) {
                    return parser;
                }
                // The lock and second read stop concurrent first callers from each creating a
                // parser.
                synchronized (ListMessage.class) {
                    parser = ListMessage.parser;
                    if (parser == null) {
                        ListMessage.parser = new ProtoDefaultParser(defaultInstance);
                        parser = ListMessage.parser;
                    }
                }
                return parser;
            default:
                return null;
        }
    }

    static {
        // Runs after defaultInstance is assigned, because static initializers run in textual
        // order, so the registered instance is never null.
        ProtoMessage.register(ListMessage.class, defaultInstance);
    }
}
