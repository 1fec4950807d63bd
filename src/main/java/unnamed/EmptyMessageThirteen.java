/*
 * Defines a message type with no fields. Its default instance is made once at class load and
 * registered with dhx.z. Request codes passed to a select that instance, a new instance, a dhs
 * over it, or a cached dht parser.
 */
package unnamed;

public final class EmptyMessageThirteen extends dhx<EmptyMessageThirteen, dhs> implements djd {
    public static final EmptyMessageThirteen defaultInstance;
    private static volatile djj parserCache;

    static {
        EmptyMessageThirteen instance = new EmptyMessageThirteen();
        defaultInstance = instance;
        dhx.z(EmptyMessageThirteen.class, instance);
    }

    private EmptyMessageThirteen() {
    }

    public static djj<EmptyMessageThirteen> parser() {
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
                // The first null check skips the lock once the parser exists. The second check,
                // under the class lock, makes sure only one thread creates and stores a dht.
                if (local == null) {
                    synchronized (EmptyMessageThirteen.class) {
                        local = parserCache;
                        if (local == null) {
                            local = new dht(defaultInstance);
                            parserCache = local;
                        }
                    }
                }
                return local;
            case 0:
                return Byte.valueOf((byte) 1);
            case 3:
                return new EmptyMessageThirteen();
            default:
                return null;
        }
    }
}
