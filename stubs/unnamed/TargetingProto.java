// Stand-in for a Phenotype proto-valued flag message (targeting); its fields are not in the code.
package unnamed;

/** A proto-valued flag: targeting. */
public final class TargetingProto extends ProtoMessage<TargetingProto, Builder> {
    public static final TargetingProto DEFAULT_INSTANCE = new TargetingProto();
    public static final TargetingProto defaultInstance = DEFAULT_INSTANCE;

    static {
        registerDefaultInstance(TargetingProto.class, DEFAULT_INSTANCE);
    }

    private TargetingProto() {
    }

    @Override
    protected Object dispatch(int op, Object arg) {
        switch (op) {
            case 4:
                return new TargetingProto();
            case 5:
                return new Builder<>(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
