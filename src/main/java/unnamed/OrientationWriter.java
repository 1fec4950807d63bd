package unnamed;

import com.google.android.libraries.snapseed.filterparameters.FilterParameter;

/**
 * Writes a flip state of {@link OrientationTable} and a rotation in degrees into the rotate
 * parameter as quarter turns (key 39) and a horizontal mirror (key 47). A vertical flip is a
 * mirror plus a half turn, both flips a half turn.
 */
public final class OrientationWriter {
    private OrientationWriter() {}

    public static void write(int orientation, int rotation, FilterParameter parameter) {
        int quarterTurns = Math.round(rotation / 90f);
        int mirror = 0;
        switch (orientation) {
            case 2:
                mirror = 1;
                quarterTurns += 2;
                break;
            case 3:
                mirror = 1;
                break;
            case 4:
                quarterTurns += 2;
                break;
            default:
                break;
        }
        parameter.setParameterInteger(39, ((quarterTurns % 4) + 4) % 4);
        parameter.setParameterInteger(47, mirror);
    }
}
