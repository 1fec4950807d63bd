/*
 * Experiment message holding a type number and a cohort text; its static block registers the
 * default instance with the message runtime.
 */
package unnamed;

/** An experiment the user is in: its type and cohort. */
public final class ExperimentInfo extends ProtoMessage<ExperimentInfo, Builder> {
    public static final ExperimentInfo DEFAULT_INSTANCE = new ExperimentInfo();
    public int type;
    /**
     * The cohort starts empty rather than null, so an unset cohort reads as an empty string.
     */
    public String cohort = "";

    static {
        registerDefaultInstance(ExperimentInfo.class, DEFAULT_INSTANCE);
    }

    private ExperimentInfo() {
    }

    @Override
    protected Object dispatch(int op, Object arg) {
        switch (op) {
            case 4:
                return new ExperimentInfo();
            case 5:
                return new Builder<>(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
