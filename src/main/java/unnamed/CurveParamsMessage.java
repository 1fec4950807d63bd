/*
 * Holds a list of curve entries and a curveStyle value, and is registered as an extension of
 * CurveListMessage through curvesExtension. Class initialization first builds and registers the
 * default instance, then creates the extension from it, so the extension always refers to a ready
 * default. dispatch answers the usual action codes and names CurveChannelsMessage as the nested
 * message type in its message info.
 */
package unnamed;

public final class CurveParamsMessage extends ProtoMessage<CurveParamsMessage, Builder> implements MessageLiteOrBuilder {
    public static final CurveParamsMessage DEFAULT_INSTANCE;
    public static final ProtoExtension curvesExtension;
    private static volatile Parser PARSER_CACHE;
    private int bitField0;
    public ProtoList curveEntries;
    public dhc curveStyle;

    private CurveParamsMessage() {
        super();
        // Both fields start at shared empty values rather than null.
        curveStyle = Event.EMPTY;
        curveEntries = ProtoLists.EMPTY;
    }

    static {
        // The extension's field number; it is passed unchanged to newExtension.
        int curveParamsFlag = 137026502;
        DEFAULT_INSTANCE = new CurveParamsMessage();
        ProtoMessage.registerDefaultInstance(CurveParamsMessage.class, DEFAULT_INSTANCE);
        // Must come after the DEFAULT_INSTANCE assignment, because the default is passed twice
        // here. Referencing CurveListMessage.DEFAULT_INSTANCE also triggers that class's
        // initialization.
        curvesExtension = ProtoMessage.newExtension(CurveListMessage.DEFAULT_INSTANCE, DEFAULT_INSTANCE, DEFAULT_INSTANCE, curveParamsFlag, FieldType.MESSAGE);
    }


    public static Parser<CurveParamsMessage> parser() {
        return (Parser) DEFAULT_INSTANCE.dynamicMethod(7);
    }

    @Override
    protected final Object dispatch(int action, Object arg) {
        Object[] values;
        switch (action - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                values = new Object[]{"", "", "", CurveChannelsMessage.class};
                return newMessageInfo(DEFAULT_INSTANCE, "", values);
            case 3:
                return new CurveParamsMessage();
            case 4:
                return new Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            // The parser is built only when the cache is still empty after the second check under
            // the class lock.
            case 6: {
                Parser cachedParser = PARSER_CACHE;
                if (cachedParser == null) {
                    Class clazz = CurveParamsMessage.class;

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
                return null;
        }
    }
}
