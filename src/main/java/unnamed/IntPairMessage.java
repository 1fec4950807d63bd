/*
 * Carries two public int fields. The static block registers one default instance with dhx.z. The
 * dispatcher a returns it, fresh instances, a dhs over it, or a lazily cached dht, depending on
 * the request code. Code 3 hands w a three-entry array that ends in CodeSetFilter.FILTER_7.
 */
package unnamed;

public final class IntPairMessage extends dhx<IntPairMessage, dhs> implements djd {
    public static final IntPairMessage defaultInstance;
    private static volatile djj parserCache;
    public int firstValue;
    public int secondValue;

    static {
        IntPairMessage instance = new IntPairMessage();
        defaultInstance = instance;
        dhx.z(IntPairMessage.class, instance);
    }

    private IntPairMessage() {
    }

    public static djj<IntPairMessage> parser() {
        return (djj) defaultInstance.C(7);
    }

    // Answers the message runtime's requests, chosen by methodToInvoke.
    @Override
    protected final Object a(int methodToInvoke, Object arg) {
        switch (methodToInvoke - 1) {
            case 2:
                return w(defaultInstance, "", new Object[]{"", "", CodeSetFilter.FILTER_7});
            case 4:
                return new dhs<>(defaultInstance);
            case 5:
                return defaultInstance;
            case 6:
                // Double-checked locking: the volatile read skips the lock once the parser exists.
                // The re-read under the class lock keeps racing threads from each storing their
                // own dht.
                djj local = parserCache;
                if (local == null) {
                    synchronized (IntPairMessage.class) {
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
                return new IntPairMessage();
            default:
                return null;
        }
    }
}
