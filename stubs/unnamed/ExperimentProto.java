// Stand-in for a Phenotype proto-valued flag message (experiment); its fields are not in the code.
package unnamed;

/** A proto-valued flag: an experiment. */
public final class ExperimentProto extends ProtoMessage<ExperimentProto, Builder> {
    public static final ExperimentProto DEFAULT_INSTANCE = new ExperimentProto();
    public static final ExperimentProto defaultInstance = DEFAULT_INSTANCE;

    static {
        registerDefaultInstance(ExperimentProto.class, DEFAULT_INSTANCE);
    }

    private ExperimentProto() {
    }

    @Override
    protected Object dispatch(int op, Object arg) {
        switch (op) {
            case 4:
                return new ExperimentProto();
            case 5:
                return new Builder<>(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
