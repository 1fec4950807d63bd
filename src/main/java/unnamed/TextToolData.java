/*
 * Message counting text-tool use; like the other log messages, it registers its default at class
 * load and builds instances and builders in dispatch.
 */
package unnamed;

/** Logged use of the text tool: counts of characters, taps and gestures. */
public final class TextToolData extends ProtoMessage<TextToolData, Builder> {
    public static final TextToolData DEFAULT_INSTANCE = new TextToolData();
    public int letters;
    public int digits;
    public int numbers;
    public int words;
    public int sentences;
    public int specialCharacters;
    /**
     * Tap counts start as the static list dhy.b, the same object in every new message.
     */
    public IntList buttonTaps = dhy.b;
    public int movements;
    public int rotations;
    public int scalings;
    public int nonTextAreaActions;
    /**
     * Null until set, so the default instance has no bounds.
     */
    public TextRect textRect;

    static {
        registerDefaultInstance(TextToolData.class, DEFAULT_INSTANCE);
    }

    private TextToolData() {
    }

    @Override
    protected Object dispatch(int op, Object arg) {
        switch (op) {
            case 4:
                return new TextToolData();
            case 5:
                return new Builder<>(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
