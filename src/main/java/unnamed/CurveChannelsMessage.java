/*
 * Holds four CurvePointMessage fields, one per curve (master, red, green and blue), as a message
 * type whose behaviour is chosen by the action code passed to dispatch. A single default instance
 * is built and registered during class initialization. dispatch hands out that default instance,
 * new empty instances, builders, message info and a parser that is created lazily and then shared.
 */
package unnamed;

public final class CurveChannelsMessage extends ProtoMessage<CurveChannelsMessage, Builder> implements MessageLiteOrBuilder {
    public static final CurveChannelsMessage DEFAULT_INSTANCE;
    private static volatile Parser PARSER_CACHE;
    public CurvePointMessage masterCurve;
    public CurvePointMessage redCurve;
    public CurvePointMessage greenCurve;
    public CurvePointMessage blueCurve;
    private int bitField0;

    private CurveChannelsMessage() {
        super();
    }

    static {
        // The default instance must exist before it is registered; both steps run once, when the
        // class is loaded.
        DEFAULT_INSTANCE = new CurveChannelsMessage();
        ProtoMessage.registerDefaultInstance(CurveChannelsMessage.class, DEFAULT_INSTANCE);
    }


    /**
     * Action 7 matches case 6 of dispatch, which returns the shared parser.
     */
    public static Parser<CurveChannelsMessage> parser() {
        return (Parser) DEFAULT_INSTANCE.dynamicMethod(7);
    }

    @Override
    protected final Object dispatch(int action, Object arg) {
        Object[] values;
        // Cases are offset by one, so action 1 is case 0. Action 1 reports the constant
        // initialized flag 1, and action 2 returns null.
        switch (action - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                values = new Object[]{"", "", "", "", ""};
                return newMessageInfo(DEFAULT_INSTANCE, "", values);
            case 3:
                return new CurveChannelsMessage();
            case 4:
                return new Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            // Double-checked locking: PARSER_CACHE is volatile, so the read outside the lock sees
            // a fully built parser. The second read under the class lock stops two threads from
            // each creating one.
            case 6: {
                Parser cachedParser = PARSER_CACHE;
                if (cachedParser == null) {
                    Class clazz = CurveChannelsMessage.class;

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
