// Stands in for the reactive-streams runtime, under the names the code uses: Functions.ON_ERROR_MISSING.
package unnamed;

/** What happens to an error nobody handles: it goes to the thread's uncaught-exception handler. */
public final class DefaultConsumers {
    /** The error consumer of a subscription that was given none. */
    public static final Consumer ON_ERROR = error -> report(
            new IllegalStateException("The subscriber has no error consumer", (Throwable) error));

    private DefaultConsumers() {
    }

    static void report(Throwable error) {
        Thread thread = Thread.currentThread();
        thread.getUncaughtExceptionHandler().uncaughtException(thread, error);
    }
}
