/*
 * Message class with no fields of its own: one shared default instance, a lazily built parser, and
 * a dispatcher a() that returns pieces by request number.
 */
package unnamed;

/**
 * The window part of LargeConfigMessage. No code reads its fields, so it carries none.
 */
public final class WindowInfo extends dhx<WindowInfo, dhs> implements djd {
    /**
     * Volatile so a parser published by one thread is seen whole by the others.
     */
    private static volatile djj parserCache;
    public static final WindowInfo DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new WindowInfo();
        dhx.z(WindowInfo.class, DEFAULT_INSTANCE);
    }

    private WindowInfo() {
    }

    public static djj<WindowInfo> parser() {
        return (djj) DEFAULT_INSTANCE.C(7);
    }

    // Answers the message runtime's requests, chosen by methodToInvoke.
    @Override
    protected final Object a(int methodToInvoke, Object arg) {
        // Cases are numbered one below the request, so request 7 lands on case 6, and request 2,
        // having no case, returns null.
        switch (methodToInvoke - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                return w(DEFAULT_INSTANCE, "", null);
            case 3:
                return new WindowInfo();
            case 4:
                return new dhs<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                djj local = parserCache;
                if (local == null) {
                    synchronized (WindowInfo.class) {
                        // Checked again under the lock so two threads racing past the first check
                        // still build only one parser.
                        local = parserCache;
                        if (local == null) {
                            local = new dht(DEFAULT_INSTANCE);
                            parserCache = local;
                        }
                    }
                }
                return local;
            default:
                return null;
        }
    }
}
