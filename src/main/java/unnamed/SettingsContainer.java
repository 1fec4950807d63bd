/*
 * Wraps one private IntPayloadMessage and a flags int, and keeps the same one-byte memo scheme as
 * IntPayloadMessage: code 1 to a reads memoizedIsInitialized, and any code the switch does not
 * list overwrites it. Other codes return the default instance, a new instance, a dhs over the
 * default, the lazily cached dht, or, for code 3, w's result over a two-entry array.
 */
package unnamed;

public final class SettingsContainer extends dhx<SettingsContainer, dhs> implements djd {
    public static final SettingsContainer defaultInstance;
    private static volatile djj parserCache;
    private int flags;
    private IntPayloadMessage payload;
    /**
     * 2 is neither 0 nor 1, the only values the default branch writes, so it marks an instance
     * where nothing has been stored yet.
     */
    private byte memoizedIsInitialized = (byte) 2;

    static {
        SettingsContainer instance = new SettingsContainer();
        defaultInstance = instance;
        dhx.z(SettingsContainer.class, instance);
    }

    private SettingsContainer() {
    }

    public static djj<SettingsContainer> parser() {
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
                return new SettingsContainer();
            case 4:
                return new dhs<>(defaultInstance);
            case 5:
                return defaultInstance;
            case 6:
                djj local = parserCache;
                // Once the field is set, this volatile read returns the shared dht without taking
                // the lock.
                if (local == null) {
                    synchronized (SettingsContainer.class) {
                        local = parserCache;
                        if (local == null) {
                            local = new dht(defaultInstance);
                            parserCache = local;
                        }
                    }
                }
                return local;
            default:
                // For example, a(8, null) stores 0 here, and a(8, obj) with a non-null obj stores
                // 1.
                this.memoizedIsInitialized = arg == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }
}
