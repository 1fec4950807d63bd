package unnamed;

import android.hardware.Camera;

/** Passes each buffered preview frame of the scanner camera on to the controller's frame loop. */
public final class PreviewFrameCallback implements Camera.PreviewCallback {
    private final CameraController controller;

    public PreviewFrameCallback(CameraController controller) {
        this.controller = controller;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        controller.runnable.setNextFrame(data, camera);
    }
}
