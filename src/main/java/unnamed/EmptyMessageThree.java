/*
 * Defines a message type with no fields. One default instance is built at class load and handed to
 * dhx.z. The dispatcher a returns that instance, new instances, a dhs over it, or a dht parser
 * created once, depending on the request code.
 */
package unnamed;

public final class EmptyMessageThree extends dhx<EmptyMessageThree, dhs> implements djd {
    public static final EmptyMessageThree defaultInstance;
    private static volatile djj parserCache;

    static {
        EmptyMessageThree instance = new EmptyMessageThree();
        defaultInstance = instance;
        dhx.z(EmptyMessageThree.class, instance);
    }

    private EmptyMessageThree() {
        // Reading dit.b and djm.b makes the JVM initialize both classes, if that has not happened
        // yet, before construction finishes; the values stay in locals.
        dit byteStrings = dit.b;
        djm registry = djm.b;
    }

    public static djj<EmptyMessageThree> parser() {
        return (djj) defaultInstance.C(7);
    }

    // Answers the message runtime's requests, chosen by methodToInvoke.
    @Override
    protected final Object a(int methodToInvoke, Object arg) {
        // Code 3 reaches case 2 and returns w's result for the default instance. Code 5 reaches
        // case 4 and returns a new dhs over it.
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
                    synchronized (EmptyMessageThree.class) {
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
                return new EmptyMessageThree();
            default:
                return null;
        }
    }
}
