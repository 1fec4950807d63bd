/*
 * A message type with one shared default instance, registered with the message runtime when the
 * class loads; the runtime then calls a with an op code.
 */
package unnamed;

/** The performance part of a logged session. */
public final class DeviceApm extends dhx<DeviceApm, dhs> {
    public static final DeviceApm DEFAULT_INSTANCE = new DeviceApm();
    public static final DeviceApm defaultInstance = DEFAULT_INSTANCE;
    public int bitField;
    public ApmController controller;

    static {
        z(DeviceApm.class, DEFAULT_INSTANCE);
    }

    private DeviceApm() {
    }

    @Override
    protected Object a(int op, Object arg) {
        // Op 4 makes a new empty message, op 5 a new dhs over the default, op 6 returns the
        // default; any other op gets null.
        switch (op) {
            case 4:
                return new DeviceApm();
            case 5:
                return new dhs<>(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
