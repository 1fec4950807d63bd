/*
 * Filter-use log message whose static block registers the shared default, and whose dispatch
 * answers the runtime's op requests: 4 a new message, 5 a builder, 6 the default.
 */
package unnamed;

/** Logged use of one filter: its id, style, changed parameters and outcome. */
public final class FilterData extends ProtoMessage<FilterData, Builder> {
    public static final FilterData DEFAULT_INSTANCE = new FilterData();
    /**
     * A second name for the same default object, not a separate instance.
     */
    public static final FilterData defaultInstance = DEFAULT_INSTANCE;
    public int presentFields;
    public int filterId;
    public int userSelectedStyle;
    public boolean healerSuccess;
    public boolean failed;
    public float autoRotate;
    public int subParameterCount;
    public int emptySubParameterCount;
    /**
     * Starts as dhy.b, which every new message shares.
     */
    public IntList selectedIdList = dhy.b;

    static {
        registerDefaultInstance(FilterData.class, DEFAULT_INSTANCE);
    }

    private FilterData() {
    }

    @Override
    protected Object dispatch(int op, Object arg) {
        switch (op) {
            case 4:
                return new FilterData();
            case 5:
                return new Builder<>(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
