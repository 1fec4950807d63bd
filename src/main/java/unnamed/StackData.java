/*
 * Protocol-style message for stack interaction logs: its default instance is registered with
 * ProtoMessage at class load, and dispatch builds new instances and builders from it.
 */
package unnamed;

/** Logged interactions with the filter stack. */
public final class StackData extends ProtoMessage<StackData, Builder> {
    public static final StackData DEFAULT_INSTANCE = new StackData();
    public int totalElements;
    public int unselectedElements;
    public ProtoList interactions = ProtoLists.EMPTY;

    static {
        registerDefaultInstance(StackData.class, DEFAULT_INSTANCE);
    }

    private StackData() {
    }

    @Override
    protected Object dispatch(int op, Object arg) {
        switch (op) {
            // Op 3 answers with StackItemInteraction's class in an array; ops without a case give
            // null.
            case 3:
                return new Object[] {StackItemInteraction.class};
            case 4:
                return new StackData();
            case 5:
                return new Builder<>(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
