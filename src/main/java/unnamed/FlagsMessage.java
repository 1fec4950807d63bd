/*
 * Carries five int fields and one boolean as public fields, with intValueF starting at a fixed
 * nonzero value instead of zero. The dispatcher a answers request codes as the field-less messages
 * do. Its code-3 branch passes w the default instance together with a seven-entry array that ends
 * in CodeSetFilter.FILTER_2.
 */
package unnamed;

public final class FlagsMessage extends dhx<FlagsMessage, dhs> implements djd {
    public static final FlagsMessage defaultInstance;
    private static volatile djj parserCache;
    public int intValueA;
    public boolean enabled;
    public int intValueC;
    public int intValueD;
    public int intValueE;
    /**
     * The default instance, and each instance from the code-4 branch, start with this value, while
     * the other five fields start at zero or false.
     */
    public int intValueF = 963760070;

    static {
        FlagsMessage instance = new FlagsMessage();
        defaultInstance = instance;
        dhx.z(FlagsMessage.class, instance);
    }

    private FlagsMessage() {
    }

    public static djj<FlagsMessage> parser() {
        return (djj) defaultInstance.C(7);
    }

    // Answers the message runtime's requests, chosen by methodToInvoke.
    @Override
    protected final Object a(int methodToInvoke, Object arg) {
        switch (methodToInvoke - 1) {
            case 2:
                // Six strings come before CodeSetFilter.FILTER_2 in this array.
                return w(defaultInstance, "", new Object[]{"", "", "", "", "", "", CodeSetFilter.FILTER_2});
            case 4:
                return new dhs<>(defaultInstance);
            case 5:
                return defaultInstance;
            case 6:
                djj local = parserCache;
                if (local == null) {
                    synchronized (FlagsMessage.class) {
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
                return new FlagsMessage();
            default:
                return null;
        }
    }
}
