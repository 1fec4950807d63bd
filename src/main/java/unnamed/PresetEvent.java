/*
 * Message holding a preset's type and look key; the static block registers one shared default
 * instance, and dispatch answers the base class's requests for a new instance, a builder or that
 * default.
 */
package unnamed;

/** Logged use of a preset look: its type and look key. */
public final class PresetEvent extends ProtoMessage<PresetEvent, Builder> {
    public static final PresetEvent DEFAULT_INSTANCE = new PresetEvent();
    public int bitField;
    public int type;
    public String lookKey = "";

    static {
        registerDefaultInstance(PresetEvent.class, DEFAULT_INSTANCE);
    }

    private PresetEvent() {
    }

    @Override
    protected Object dispatch(int op, Object arg) {
        switch (op) {
            case 4:
                return new PresetEvent();
            case 5:
                return new Builder<>(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                // Any op other than 4, 5 or 6 yields null.
                return null;
        }
    }
}
