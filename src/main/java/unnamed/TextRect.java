/*
 * Message holding the text bounds as four ints; its default is registered at class load, and
 * dispatch serves instances, builders and that default.
 */
package unnamed;

/** Bounds of the text in a text-tool log. */
public final class TextRect extends ProtoMessage<TextRect, Builder> {
    public static final TextRect DEFAULT_INSTANCE = new TextRect();
    /**
     * Same object as DEFAULT_INSTANCE under a second name.
     */
    public static final TextRect defaultInstance = DEFAULT_INSTANCE;
    public int minX;
    public int minY;
    public int maxX;
    public int maxY;

    static {
        registerDefaultInstance(TextRect.class, DEFAULT_INSTANCE);
    }

    private TextRect() {
    }

    @Override
    protected Object dispatch(int op, Object arg) {
        // There is no case for op 3, so that op gives null.
        switch (op) {
            case 4:
                return new TextRect();
            case 5:
                return new Builder<>(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
