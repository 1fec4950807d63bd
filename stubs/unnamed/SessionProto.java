// Stands in for the performance telemetry session message that AppUtils.fillSessionProto fills.
package unnamed;

public final class SessionProto extends dhx<SessionProto, dhs> implements djd {
    private static volatile djj parserCache;
    public static final SessionProto defaultInstance;

    public int bitField;
    public DeviceApm deviceApm;

    static {
        defaultInstance = new SessionProto();
        dhx.z(SessionProto.class, defaultInstance);
    }

    private SessionProto() {
    }

    public static djj<SessionProto> parser() {
        return (djj) defaultInstance.C(7);
    }

    // Answers the message runtime's requests, chosen by methodToInvoke.
    @Override
    protected final Object a(int methodToInvoke, Object arg) {
        switch (methodToInvoke - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                return w(defaultInstance, "", new Object[]{"", ""});
            case 3:
                return new SessionProto();
            case 4:
                return new dhs<>(defaultInstance);
            case 5:
                return defaultInstance;
            case 6:
                djj local = parserCache;
                if (local == null) {
                    synchronized (SessionProto.class) {
                        local = parserCache;
                        if (local == null) {
                            local = new dht(defaultInstance);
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
