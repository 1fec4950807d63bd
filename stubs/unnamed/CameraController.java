// Stands in for Play services vision's CameraSource and the camera device behind it. The scanner
// opens the camera itself and its preview frames reach the frame loop through PreviewFrameCallback.
// A camera that delivers no frames, as on this host, is replaced by the image file named by the
// system property belneren.camera.frame, read as a frame about ten times a second.
package unnamed;

import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.Camera;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

public final class CameraController {
    static final String FRAME_FILE_PROPERTY = "belneren.camera.frame";

    public final Object lock = new Object();
    public Context context;
    public Camera camera;
    public String focusMode;
    public boolean autoFocus;
    /** The preview size asked for; the nearest one the camera offers is used. */
    public int previewWidth = 1024;
    public int previewHeight = 768;
    public float requestedFps = 30.0f;
    public Dimensions2 previewSize;
    /** Quarter turns the frames are rotated by. */
    public int rotationIndex;
    public Thread thread;
    public FrameProcessor runnable;

    /** A buffer for one NV21 preview frame of the size. */
    public byte[] createPreviewBuffer(Dimensions2 size) {
        long bits = (long) size.width * size.height * ImageFormat.getBitsPerPixel(ImageFormat.NV21);
        return new byte[(int) Math.ceil(bits / 8.0) + 1];
    }

    /** Stops the frame loop and closes the camera; a later start opens it again. */
    public void stop() {
        synchronized (lock) {
            if (runnable != null) {
                runnable.setActive(false);
            }
            if (thread != null) {
                try {
                    thread.join();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                thread = null;
            }
            if (camera != null) {
                camera.stopPreview();
                camera.setPreviewCallbackWithBuffer(null);
                try {
                    camera.setPreviewDisplay(null);
                } catch (IOException e) {
                    // The preview is gone either way.
                }
                camera.release();
                camera = null;
            }
        }
    }

    /** Stops and releases the detector behind the frame loop. */
    public void release() {
        synchronized (lock) {
            stop();
            if (runnable != null) {
                runnable.release();
            }
        }
    }

    /**
     * The frame in the file named by the system property, as luminance bytes: null when the
     * property is unset or the file can't be read as an image.
     */
    static FrameProcessor.Frame readFrameFile() {
        String path = System.getProperty(FRAME_FILE_PROPERTY);
        if (path == null) {
            return null;
        }
        BufferedImage image;
        try {
            image = ImageIO.read(new File(path));
        } catch (IOException e) {
            return null;
        }
        if (image == null) {
            return null;
        }
        int width = image.getWidth();
        int height = image.getHeight();
        byte[] luminance = new byte[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int rgb = image.getRGB(x, y);
                int r = (rgb >> 16) & 0xff;
                int g = (rgb >> 8) & 0xff;
                int b = rgb & 0xff;
                luminance[y * width + x] = (byte) ((r * 299 + g * 587 + b * 114) / 1000);
            }
        }
        return new FrameProcessor.Frame(luminance, width, height);
    }
}
