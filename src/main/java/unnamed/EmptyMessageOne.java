/*
 * Defines a message type with no fields. Its single default instance is built at class load and
 * registered with dhx.z. The dispatcher a returns that instance, new instances, a dhs over it, or
 * one lazily built dht, depending on the request code.
 */
package unnamed;

public final class EmptyMessageOne extends dhx<EmptyMessageOne, dhs> implements djd {
    public static final EmptyMessageOne defaultInstance;
    private static volatile djj parserCache;

    static {
        EmptyMessageOne instance = new EmptyMessageOne();
        defaultInstance = instance;
        dhx.z(EmptyMessageOne.class, instance);
    }

    private EmptyMessageOne() {
        // Reading djm.b makes class djm initialize, if it has not already, before this constructor
        // returns.
        djm registry = djm.b;
    }

    public static djj<EmptyMessageOne> parser() {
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
                    // The lock plus the re-read stop two threads from both creating a dht.
                    synchronized (EmptyMessageOne.class) {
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
                return new EmptyMessageOne();
            default:
                return null;
        }
    }
}
