/*
 * Defines a message type with no fields. The static block builds the only default instance and
 * registers it through dhx.z. The dispatcher a then hands out that instance, new instances, a dhs
 * over it, or a shared dht, depending on the request code.
 */
package unnamed;

public final class EmptyMessageSix extends dhx<EmptyMessageSix, dhs> implements djd {
    public static final EmptyMessageSix defaultInstance;
    private static volatile djj parserCache;

    static {
        EmptyMessageSix instance = new EmptyMessageSix();
        defaultInstance = instance;
        dhx.z(EmptyMessageSix.class, instance);
    }

    private EmptyMessageSix() {
        // Reading djm.b and dhy.b makes the JVM initialize both classes, if that has not happened
        // yet, during construction; the values stay in locals.
        djm registry = djm.b;
        dhy emptyDefault = dhy.b;
    }

    public static djj<EmptyMessageSix> parser() {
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
                    synchronized (EmptyMessageSix.class) {
                        local = parserCache;
                        if (local == null) {
                            local = new dht(defaultInstance);
                            parserCache = local;
                        }
                    }
                }
                // Because parserCache is volatile, a thread that reads it as non-null also sees
                // the fully built dht.
                return local;
            case 0:
                return Byte.valueOf((byte) 1);
            case 3:
                return new EmptyMessageSix();
            default:
                return null;
        }
    }
}
