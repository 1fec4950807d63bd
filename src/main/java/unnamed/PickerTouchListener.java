/*
 * Applies a moved picker point to white balance. In mode 0, the bitmap pixels around the point are
 * averaged, and that color sets the white balance and the overlay tint. In other modes, the native
 * parameter derives temperature and tint from the point. Those values and the per-channel factors
 * are then copied to the state and its overlay tint. On release, mode 0 switches the picker off,
 * and other modes commit and refresh.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.android.libraries.snapseed.core.NativeCore;
import com.google.android.libraries.snapseed.core.NativeFilterParameter;

/**
 * Handles point changes from a draggable overlay, either for the white balance picker
 * (mode 0) or for a white balance state.
 */
public final class PickerTouchListener implements PointChangeListener {
    final Object target;
    private final int mode;

    public PickerTouchListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onPointChanged(float x, float y) {
        if (mode == 0) {
            WhiteBalancePickerFilter picker = (WhiteBalancePickerFilter) target;

            picker.pickX = x;
            picker.pickY = y;

            Bitmap image = picker.bitmap;

            float width = image.getWidth();
            float height = image.getHeight();

            // Sample up to a 3x3 block around the picked point.
            int centerX = (int) (x * width);
            // Clamping keeps the block inside the bitmap, so it shrinks at edges: x of 0 gives
            // only 2 columns. Example: width 1000 and x 0.5 give columns 499 to 501.
            int left = Math.max(centerX - 1, 0);
            int right = Math.min(centerX + 2, image.getWidth());
            int centerY = (int) (y * height);
            int top = Math.max(centerY - 1, 0);
            int bottom = Math.min(centerY + 2, image.getHeight());
            int pixelWidth = right - left;
            int pixelHeight = bottom - top;

            // The stride equals the block width, so the block is packed contiguously into
            // pixelBuffer, which holds the 9 pixels of a full block.
            image.getPixels(picker.pixelBuffer, 0, pixelWidth, left, top, pixelWidth, pixelHeight);

            int redSum = 0;
            int greenSum = 0;
            int blueSum = 0;
            int totalPixels = pixelWidth * pixelHeight;

            for (int i = 0; i < totalPixels; i++) {
                int color = picker.pixelBuffer[i];
                redSum += Color.red(color);
                greenSum += Color.green(color);
                blueSum += Color.blue(color);
            }

            // Adding totalPixels / 2 before dividing rounds each average to the nearest value: a
            // sum of 10 over 4 pixels gives (10 + 2) / 4 = 3.
            int averageColor = Color.argb(
                255,
                (redSum + totalPixels / 2) / totalPixels,
                (greenSum + totalPixels / 2) / totalPixels,
                (blueSum + totalPixels / 2) / totalPixels);

            // Kept so activatePicker can reapply this color and instance state can persist it.
            picker.lastPickedColor = Integer.valueOf(averageColor);
            picker.applyWhiteBalance(averageColor);

            picker.pickerOverlay.setTint(averageColor);
            FilterEditorActivity activity = (FilterEditorActivity) target;
            activity.addSessionListener(null);
            return;
        }

        boolean isValid = true;
        if (((WhiteBalanceState) target).parameter == null) {
            isValid = false;
        }

        Checks.checkCondition(isValid, "filterParameter doesn't exist.");

        // The native update runs while holding the parameter's monitor, so other code locking the
        // same parameter never sees it half-written.
        synchronized (((WhiteBalanceState) target).parameter) {
            NativeCore core = NativeCore.INSTANCE;
            NativeCore.calculateTemperatureAndTintFromXY(
                ((NativeFilterParameter) ((WhiteBalanceState) target).parameter).getHandle(),
                x, y);
        }

        ((WhiteBalanceState) target).host.updatePreview();

        WhiteBalanceState state = (WhiteBalanceState) target;
        state.pickX = x;
        state.pickY = y;
        // Parameters 33 and 34 are the temperature and tint ids that WhiteBalancePickerFilter
        // registers.
        state.temperature = ((FilterEditorActivity) state.host).filterParameter.getParameterFloat(33);
        state.tint = ((FilterEditorActivity) state.host).filterParameter.getParameterFloat(34);

        float redFactor = ((FilterEditorActivity) ((WhiteBalanceState) target).host)
            .filterParameter.getParameterFloat(2603);
        float greenFactor = ((FilterEditorActivity) ((WhiteBalanceState) target).host)
            .filterParameter.getParameterFloat(2604);
        float blueFactor = ((FilterEditorActivity) ((WhiteBalanceState) target).host)
            .filterParameter.getParameterFloat(2605);

        // The factors are scaled to 0..255 by truncation: 0.5 gives 127.
        int redByte = (int) (255.0F * redFactor);
        int greenByte = (int) (255.0F * greenFactor);
        int blueByte = (int) (255.0F * blueFactor);

        int tintColor = Color.argb(255, redByte, greenByte, blueByte);
        ((WhiteBalanceState) target).overlay.setTint(tintColor);
    }

    @Override
    public final void onRelease() {
        if (mode == 0) {
            ((WhiteBalancePickerFilter) target).deactivatePicker();
        } else {
            ((WhiteBalanceState) target).host.commitParameter();
            ((WhiteBalanceState) target).host.refreshDisplay();
        }
    }
}
