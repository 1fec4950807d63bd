/*
 * Holds a private PayloadBody and a flags int, and keeps a one-byte memo in memoizedIsInitialized.
 * Code 1 to a reads the memo, while any code the switch does not list writes it: 0 when arg is
 * null, 1 otherwise. The remaining codes serve instances and the cached parser.
 */
package unnamed;

public final class IntPayloadMessage extends dhx<IntPayloadMessage, dhs> implements djd {
    public static final IntPayloadMessage defaultInstance;
    private static volatile djj parserCache;
    private int flags;
    /**
     * Starts at 2, a value the default branch never writes, so a read of 2 shows nothing has been
     * stored on this instance yet.
     */
    private byte memoizedIsInitialized = (byte) 2;
    private PayloadBody payload;

    static {
        IntPayloadMessage instance = new IntPayloadMessage();
        defaultInstance = instance;
        dhx.z(IntPayloadMessage.class, instance);
    }

    private IntPayloadMessage() {
    }

    public static djj<IntPayloadMessage> parser() {
        return (djj) defaultInstance.C(7);
    }

    // Answers the message runtime's requests, chosen by methodToInvoke.
    @Override
    protected final Object a(int methodToInvoke, Object arg) {
        switch (methodToInvoke - 1) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 2:
                return w(defaultInstance, "", new Object[]{"", ""});
            case 3:
                return new IntPayloadMessage();
            case 4:
                return new dhs<>(defaultInstance);
            case 5:
                return defaultInstance;
            case 6:
                djj local = parserCache;
                if (local == null) {
                    synchronized (IntPayloadMessage.class) {
                        local = parserCache;
                        if (local == null) {
                            local = new dht(defaultInstance);
                            parserCache = local;
                        }
                    }
                }
                return local;
            default:
                // For example, a(2, null) reaches case 1, lands here and stores 0, so a later a(1,
                // x) on the same instance returns 0.
                this.memoizedIsInitialized = arg == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }
}
