package unnamed;

/** An error reported by the RAW support library. */
public final class RawSupportException extends Exception {
    public RawSupportException(String message) {
        super(message);
    }
}
