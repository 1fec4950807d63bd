// Stand-in for a message of the performance-telemetry log schema (fields as the code uses them).
package unnamed;

/** The telemetry controller settings of a logged session. */
public final class ApmController extends dhx<ApmController, dhs> {
    public static final ApmController DEFAULT_INSTANCE = new ApmController();
    public static final ApmController defaultInstance = DEFAULT_INSTANCE;
    public int bitField;
    public FlagsMessage flags;

    static {
        z(ApmController.class, DEFAULT_INSTANCE);
    }

    private ApmController() {
    }

    @Override
    protected Object a(int op, Object arg) {
        switch (op) {
            case 4:
                return new ApmController();
            case 5:
                return new dhs<>(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
