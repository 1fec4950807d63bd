// Stands in for the common-library exception thrown when code runs on the wrong thread.
package unnamed;

public final class ThreadCheckException extends IllegalStateException {
    public ThreadCheckException(String message) {
        super(message);
    }
}
