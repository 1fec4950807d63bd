// Stand-in for the logging module that screens add to their visual-element binding.
package unnamed;

/** The module that makes a binding log through the app's event logger. */
public final class LoggingModule {
    public static final LoggingModule INSTANCE = new LoggingModule();
    public static final LoggingModule DEFAULT = INSTANCE;
    public static final LoggingModule logger = INSTANCE;

    private LoggingModule() {
    }
}
