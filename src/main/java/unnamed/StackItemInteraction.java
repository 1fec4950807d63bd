/*
 * Message for one stack-item log entry; dispatch serves a fresh instance, a builder seeded from
 * the registered default, or the default itself, and null for any other op.
 */
package unnamed;

/** Logged interaction with one item of the filter stack. */
public final class StackItemInteraction extends ProtoMessage<StackItemInteraction, Builder> {
    public static final StackItemInteraction DEFAULT_INSTANCE = new StackItemInteraction();
    public int filterType;
    public int filterPosition;
    public int filterAction;

    static {
        registerDefaultInstance(StackItemInteraction.class, DEFAULT_INSTANCE);
    }

    /**
     * Private, so instances come only from the default and from dispatch op 4.
     */
    private StackItemInteraction() {
    }

    @Override
    protected Object dispatch(int op, Object arg) {
        switch (op) {
            case 4:
                return new StackItemInteraction();
            case 5:
                return new Builder<>(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
