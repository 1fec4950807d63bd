package unnamed;

/**
 * Analytics record of the device: heap and memory in MiB, 16-bit OpenGL support and the
 * accessibility state. bitField0 holds the presence bits, 1 to 0x10 in field order.
 */
public final class DeviceData extends dhx<DeviceData, dhs> implements djd {
    private static volatile djj parserCache;
    public static final DeviceData DEFAULT_INSTANCE;

    public int bitField0;
    public int heapSizeMb;
    public int physicalMemoryMb;
    public boolean hasOpenGl16Bit;
    public boolean accessibilityEnabled;
    public boolean touchExplorationEnabled;

    static {
        DEFAULT_INSTANCE = new DeviceData();
        dhx.z(DeviceData.class, DEFAULT_INSTANCE);
    }

    private DeviceData() {
    }

    public static djj<DeviceData> parser() {
        return (djj) DEFAULT_INSTANCE.C(7);
    }

    // Answers the message runtime's requests, chosen by methodToInvoke.
    @Override
    protected final Object a(int methodToInvoke, Object arg) {
        switch (methodToInvoke - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                return w(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", ""});
            case 3:
                return new DeviceData();
            case 4:
                return new dhs<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                djj local = parserCache;
                if (local == null) {
                    synchronized (DeviceData.class) {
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
