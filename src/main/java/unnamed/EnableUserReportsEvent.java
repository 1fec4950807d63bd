/*
 * Export log event message whose static block registers the shared default instance with the
 * message runtime before any other use.
 */
package unnamed;

/** Logged end of an export: its mode, result, id and duration (ms). */
public final class EnableUserReportsEvent extends dhx<EnableUserReportsEvent, dhs> {
    public static final EnableUserReportsEvent DEFAULT_INSTANCE = new EnableUserReportsEvent();
    public int bitField0;
    public int exportMode;
    public int result;
    public int operationId;
    public int operationDuration;

    static {
        z(EnableUserReportsEvent.class, DEFAULT_INSTANCE);
    }

    private EnableUserReportsEvent() {
    }

    @Override
    protected Object a(int op, Object arg) {
        // The runtime asks by op number: 4 returns a new empty message, 5 a builder over the
        // default, and 6 the default; other ops get null.
        switch (op) {
            case 4:
                return new EnableUserReportsEvent();
            case 5:
                return new dhs<>(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
