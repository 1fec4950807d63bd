// Stand-in for a message of the crash-report log schema (fields as the code uses them).
package unnamed;

/** A logged exception: class, message and stack frames. */
public final class ExceptionInfo extends dhx<ExceptionInfo, dhs> {
    public static final ExceptionInfo DEFAULT_INSTANCE = new ExceptionInfo();
    public static final ExceptionInfo defaultInstance = DEFAULT_INSTANCE;
    public int bitField;
    public String className = "";
    public String message = "";
    public dif stackFrames = (dif) ProtoLists.EMPTY;

    static {
        z(ExceptionInfo.class, DEFAULT_INSTANCE);
    }

    private ExceptionInfo() {
    }

    @Override
    protected Object a(int op, Object arg) {
        switch (op) {
            case 3:
                return new Object[] {StackFrameInfo.class};
            case 4:
                return new ExceptionInfo();
            case 5:
                return new dhs<>(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
