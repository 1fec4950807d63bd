// Stand-in for a message of the crash-report log schema (fields as the code uses them).
package unnamed;

/** A logged error report. */
public final class ErrorReport extends dhx<ErrorReport, dhs> {
    public static final ErrorReport DEFAULT_INSTANCE = new ErrorReport();
    public static final ErrorReport defaultInstance = DEFAULT_INSTANCE;
    public int bitField;
    public ExceptionInfo exception;

    static {
        z(ErrorReport.class, DEFAULT_INSTANCE);
    }

    private ErrorReport() {
    }

    @Override
    protected Object a(int op, Object arg) {
        switch (op) {
            case 4:
                return new ErrorReport();
            case 5:
                return new dhs<>(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
