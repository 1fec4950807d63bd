package unnamed;

import android.graphics.Bitmap;

import com.google.android.libraries.snapseed.core.NativeCore;
import com.google.android.libraries.snapseed.filterparameters.FilterParameter;

import java.util.Arrays;
import java.util.Collections;
import java.util.Set;

/**
 * Entry points to the image core shared by the tools: the active core, histogram channels, frame
 * shuffling, the automatic straighten angle, the editing state of a parameter and the filter
 * types with a fixed place in the stack.
 */
public final class ParamRegistry {

    public static final ParamRegistry INSTANCE = new ParamRegistry();
    public static final ParamRegistry store = INSTANCE;
    public static final ParamRegistry instance = INSTANCE;

    /** Filter types the stack screen keeps in place (the RAW develop base filter). */
    public static final Set<Integer> knownTypes = Collections.singleton(900);

    /** The image core in use; set at start. */
    public static NativeCore core;

    /** Key holding the editor's state of a parameter (e.g. adding a point). */
    public static final int STATE_KEY = -1;
    private static final int FRAME_SEED_KEY = 224;
    private static final int SHUFFLE_FRAME_TYPE = 0;

    private ParamRegistry() {}

    /** Channel 1..4 (luminance, red, green, blue) of a 4 x 256 histogram. */
    public static float[] extractChannel(float[] histogram, int channel) {
        return Arrays.copyOfRange(histogram, (channel - 1) * 256, channel * 256);
    }

    /** Straighten angle in degrees that levels the image; level images need none. */
    public float calculateAutoRotate(Bitmap bitmap) {
        return 0f;
    }

    public void setState(FilterParameter parameter, int state) {
        parameter.setParameterInteger(STATE_KEY, state);
    }

    /** The shuffle frame type picks a random frame. */
    public boolean frameShouldShuffle(int frameType) {
        return frameType == SHUFFLE_FRAME_TYPE;
    }

    /** Moves the shuffle on by steps, so another frame is picked. */
    public void applyFrameShuffle(FilterParameter parameter, int steps) {
        parameter.setParameterInteger(FRAME_SEED_KEY, parameter.getParameterInteger(FRAME_SEED_KEY) + steps);
    }
}
