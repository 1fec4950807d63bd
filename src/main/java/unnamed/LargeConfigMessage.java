/*
 * Groups two int settings with twelve public message-typed fields and a private SettingsContainer;
 * the message fields start null until assigned. The dispatcher a serves the default instance,
 * fresh instances, a dhs and a cached dht by request code, and passes w an array of strings for
 * code 3. It also keeps a one-byte memo: code 1 reads memoizedIsInitialized, and any code the
 * switch does not list writes it.
 */
package unnamed;

public final class LargeConfigMessage extends dhx<LargeConfigMessage, dhs> implements djd {
    public static final LargeConfigMessage defaultInstance;
    private static volatile djj parserCache;
    public int intSettingA;
    public int intSettingB;
    public PairIntMessage header;
    public IntPairMessage pairs;
    public EmptyMessageTwo infoE;
    public PayloadMessage address;
    public EmptyMessageNine infoG;
    public TripleIntMessage timeInfo;
    public CounterTriple textInfo;
    public ConfigInfo configInfo;
    public WindowInfo windowInfo;
    public ExtensionMessage tokenInfo;
    public ErrorMessage transportInfo;
    public DeviceInfo deviceInfo;
    private SettingsContainer settings;
    /**
     * Starts at 2, which the default branch never stores, so a read of 2 means nothing has been
     * recorded on this instance.
     */
    private byte memoizedIsInitialized = (byte) 2;

    static {
        LargeConfigMessage instance = new LargeConfigMessage();
        defaultInstance = instance;
        dhx.z(LargeConfigMessage.class, instance);
    }

    private LargeConfigMessage() {
    }

    public static djj<LargeConfigMessage> parser() {
        return (djj) defaultInstance.C(7);
    }

    // Answers the message runtime's requests, chosen by methodToInvoke.
    @Override
    protected final Object a(int methodToInvoke, Object arg) {
        switch (methodToInvoke - 1) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 2:
                return w(defaultInstance, "", new Object[]{"", "", "", "", "", "", "", "", "", "", "", "", "", "", ""});
            case 3:
                return new LargeConfigMessage();
            case 4:
                return new dhs<>(defaultInstance);
            case 5:
                return defaultInstance;
            case 6:
                djj local = parserCache;
                if (local == null) {
                    synchronized (LargeConfigMessage.class) {
                        local = parserCache;
                        if (local == null) {
                            local = new dht(defaultInstance);
                            parserCache = local;
                        }
                    }
                }
                return local;
            default:
                // Reached by code 2 and by every code outside 1 to 7. For example, a(2, someArg)
                // stores 1 and returns null, after which a(1, x) yields 1; passing a null arg
                // stores 0 instead.
                this.memoizedIsInitialized = arg == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }
}
