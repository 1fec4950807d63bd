/*
 * Defines a message type with no fields. The static block builds its one default instance and
 * passes it to dhx.z; the dispatcher a then answers request codes with that instance, a new
 * instance, a dhs over it, or a single lazily built dht parser.
 */
package unnamed;

public final class EmptyMessageEight extends dhx<EmptyMessageEight, dhs> implements djd {
    public static final EmptyMessageEight defaultInstance;
    private static volatile djj parserCache;

    static {
        EmptyMessageEight instance = new EmptyMessageEight();
        defaultInstance = instance;
        dhx.z(EmptyMessageEight.class, instance);
    }

    private EmptyMessageEight() {
    }

    public static djj<EmptyMessageEight> parser() {
        return (djj) defaultInstance.C(7);
    }

    // Answers the message runtime's requests, chosen by methodToInvoke.
    @Override
    protected final Object a(int methodToInvoke, Object arg) {
        // Codes shift down by one: code 1 reaches case 0 and code 7 reaches case 6. Code 2 and any
        // code outside 1 to 7 fall to default and return null.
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
                    synchronized (EmptyMessageEight.class) {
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
                return new EmptyMessageEight();
            default:
                return null;
        }
    }
}
