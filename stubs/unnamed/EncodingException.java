// Stands in for ZXing's WriterException under its rewritten name.
package unnamed;

public final class EncodingException extends Exception {
    EncodingException(Throwable cause) {
        super(cause);
    }
}
