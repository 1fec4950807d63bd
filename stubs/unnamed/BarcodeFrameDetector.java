// Stands in for Play services vision's BarcodeDetector.
package unnamed;

import java.util.List;

public final class BarcodeFrameDetector extends FrameDetector {
    private final BarcodeBackend backend;

    public BarcodeFrameDetector(BarcodeBackend backend) {
        this.backend = backend;
    }

    @Override
    public boolean isOperational() {
        // Fixed true; Play services can report false.
        return true;
    }

    @Override
    protected List<String> detect(byte[] frame, int width, int height) {
        return backend.decode(frame, width, height);
    }
}
