package unnamed;

/** The QR scanner can't run: the camera permission was not granted. */
public final class NoDetectorException extends Exception {
    public NoDetectorException() {
        super("Camera permission not granted");
    }
}
