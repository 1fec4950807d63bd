/*
 * Defines a message type with no fields. One default instance is built at class load and passed to
 * dhx.z. The dispatcher a uses request codes to return it, fresh instances, a dhs over it, or a
 * dht parser that is created once.
 */
package unnamed;

public final class EmptyMessageFourteen extends dhx<EmptyMessageFourteen, dhs> implements djd {
    public static final EmptyMessageFourteen defaultInstance;
    private static volatile djj parserCache;

    static {
        EmptyMessageFourteen instance = new EmptyMessageFourteen();
        defaultInstance = instance;
        dhx.z(EmptyMessageFourteen.class, instance);
    }

    private EmptyMessageFourteen() {
        // Reading djm.b and dhy.b forces classes djm and dhy to initialize, if that has not
        // happened yet, before this object is finished; both values stay in locals.
        djm registry = djm.b;
        dhy emptyDefault = dhy.b;
    }

    public static djj<EmptyMessageFourteen> parser() {
        return (djj) defaultInstance.C(7);
    }

    // Answers the message runtime's requests, chosen by methodToInvoke.
    @Override
    protected final Object a(int methodToInvoke, Object arg) {
        switch (methodToInvoke - 1) {
            case 2:
                return w(defaultInstance, "", null);
            case 4:
                return new dhs<>(defaultInstance);
            case 5:
                return defaultInstance;
            case 6:
                djj local = parserCache;
                if (local == null) {
                    synchronized (EmptyMessageFourteen.class) {
                        local = parserCache;
                        if (local == null) {
                            local = new dht(defaultInstance);
                            parserCache = local;
                        }
                    }
                }
                // Every caller after the first gets this same dht.
                return local;
            case 0:
                return Byte.valueOf((byte) 1);
            case 3:
                return new EmptyMessageFourteen();
            default:
                return null;
        }
    }
}
