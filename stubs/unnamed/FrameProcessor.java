// Stands in for Play services vision's CameraSource frame loop: hands the newest preview frame to
// the detector, on its own thread, and gives each buffer back to the camera once read.
package unnamed;

import android.hardware.Camera;

/**
 * Holds at most one waiting preview frame under a lock, passes it with the preview size to the
 * detector on the thread running run, then gives its buffer back to the camera.
 */
public final class FrameProcessor implements Runnable {
    private static final long FILE_FRAME_INTERVAL_MS = 100;

    /** One frame: luminance in the first width * height bytes. */
    static final class Frame {
        final byte[] data;
        final int width;
        final int height;

        Frame(byte[] data, int width, int height) {
            this.data = data;
            this.width = width;
            this.height = height;
        }
    }

    private final CameraController controller;
    private final FrameDetector detector;
    private final Object lock = new Object();
    private boolean active = true;
    private byte[] pending;
    private Camera pendingCamera;

    public FrameProcessor(CameraController controller, FrameDetector detector) {
        this.controller = controller;
        this.detector = detector;
    }

    public void setActive(boolean active) {
        synchronized (lock) {
            this.active = active;
            lock.notifyAll();
        }
    }

    /** Takes a preview frame; one still waiting is dropped and its buffer given back. */
    void setNextFrame(byte[] data, Camera camera) {
        synchronized (lock) {
            if (pending != null) {
                camera.addCallbackBuffer(pending);
            }
            pending = data;
            pendingCamera = camera;
            lock.notifyAll();
        }
    }

    void release() {
        detector.release();
    }

    @Override
    public void run() {
        while (true) {
            Frame frame;
            Camera camera;
            synchronized (lock) {
                while (active && pending == null) {
                    // Unlike the library, a set frame-file setting makes the loop stop waiting and
                    // read frames through CameraController.readFrameFile every 100 ms.
                    if (System.getProperty(CameraController.FRAME_FILE_PROPERTY) != null) {
                        break;
                    }
                    try {
                        lock.wait();
                    } catch (InterruptedException e) {
                        return;
                    }
                }
                if (!active) {
                    return;
                }
                camera = pendingCamera;
                if (pending != null) {
                    Dimensions2 size = controller.previewSize;
                    frame = new Frame(pending, size.width, size.height);
                    pending = null;
                    pendingCamera = null;
                } else {
                    frame = null;
                }
            }
            if (frame == null) {
                frame = CameraController.readFrameFile();
                if (!sleep(FILE_FRAME_INTERVAL_MS)) {
                    return;
                }
                if (frame == null) {
                    continue;
                }
            }
            try {
                detector.receiveFrame(frame.data, frame.width, frame.height);
            } finally {
                if (camera != null) {
                    camera.addCallbackBuffer(frame.data);
                }
            }
        }
    }

    /** Waits between file frames; false once the loop is stopped. */
    private boolean sleep(long millis) {
        synchronized (lock) {
            if (active) {
                try {
                    lock.wait(millis);
                } catch (InterruptedException e) {
                    return false;
                }
            }
            return active;
        }
    }
}
