package unnamed;

/**
 * Exception with an optional user-facing message.
 */
public final class ActionException extends Exception {

    // Optional user facing message identifying the reason for the exception
    public final CharSequence message;

    public ActionException() {
        // This field is separate from getMessage(), which stays null.
        this.message = null;
    }

    public ActionException(CharSequence message) {
        this.message = message;
    }
}
