// Stand-in for a message of the crash-report log schema (fields as the code uses them).
package unnamed;

/** One logged stack frame. */
public final class StackFrameInfo extends dhx<StackFrameInfo, dhs> {
    public static final StackFrameInfo DEFAULT_INSTANCE = new StackFrameInfo();
    public static final StackFrameInfo defaultInstance = DEFAULT_INSTANCE;
    public int bitField;
    public String className = "";
    public String methodName = "";
    public String fileName = "";
    public int lineNumber;

    static {
        z(StackFrameInfo.class, DEFAULT_INSTANCE);
    }

    private StackFrameInfo() {
    }

    @Override
    protected Object a(int op, Object arg) {
        switch (op) {
            case 4:
                return new StackFrameInfo();
            case 5:
                return new dhs<>(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
