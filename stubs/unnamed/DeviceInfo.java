// Stands in for the analytics log schema's device message (a field of LargeConfigMessage); its
// fields are not in the code.
package unnamed;

/**
 * Unlike generated protobuf-lite message code, which throws UnsupportedOperationException for a
 * request it does not handle, the dispatch method here returns null for any number outside its
 * cases.
 */
public final class DeviceInfo extends dhx<DeviceInfo, dhs> implements djd {
    private static volatile djj parserCache;
    public static final DeviceInfo DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new DeviceInfo();
        dhx.z(DeviceInfo.class, DEFAULT_INSTANCE);
    }

    private DeviceInfo() {
    }

    public static djj<DeviceInfo> parser() {
        return (djj) DEFAULT_INSTANCE.C(7);
    }

    // Answers the message runtime's requests, chosen by methodToInvoke.
    @Override
    protected final Object a(int methodToInvoke, Object arg) {
        switch (methodToInvoke - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                return w(DEFAULT_INSTANCE, "", null);
            case 3:
                return new DeviceInfo();
            case 4:
                return new dhs<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                djj local = parserCache;
                if (local == null) {
                    synchronized (DeviceInfo.class) {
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
