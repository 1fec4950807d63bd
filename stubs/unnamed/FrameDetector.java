// Stands in for Play services vision's Detector: runs over camera frames and hands what it finds
// to its processor.
package unnamed;

import java.util.List;

public abstract class FrameDetector {
    public final Object lock = new Object();
    public DetectionProcessor processor;

    public abstract boolean isOperational();

    /** The raw values of the codes in a frame whose first width * height bytes are luminance. */
    protected abstract List<String> detect(byte[] frame, int width, int height);

    /** Detects in the frame and hands the result to the processor. */
    public void receiveFrame(byte[] frame, int width, int height) {
        List<String> codes = detect(frame, width, height);
        synchronized (lock) {
            if (processor != null) {
                processor.receiveDetections(codes);
            }
        }
    }

    public void release() {
        synchronized (lock) {
            if (processor != null) {
                processor.release();
                processor = null;
            }
        }
    }
}
