// Stand-in for a message of the performance-telemetry log schema.
package unnamed;

/** Telemetry settings of a logged session. */
public final class ApmSettings extends dhx<ApmSettings, dhs> {
    public static final ApmSettings DEFAULT_INSTANCE = new ApmSettings();
    public static final ApmSettings defaultInstance = DEFAULT_INSTANCE;

    static {
        z(ApmSettings.class, DEFAULT_INSTANCE);
    }

    private ApmSettings() {
    }

    @Override
    protected Object a(int op, Object arg) {
        switch (op) {
            case 4:
                return new ApmSettings();
            case 5:
                return new dhs<>(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
