package unnamed;

import android.os.Bundle;

/**
 * Whether an image's extras describe a RAW photo, which gets the RAW develop step first in its
 * edit stack and its tool group first in the tool list. The callers ask under three names.
 */
public final class BundleUtils2 {
    private BundleUtils2() {}

    public static boolean isRawBundle(Bundle bundle) {
        return bundle != null && bundle.getBoolean("is_raw");
    }

    /** The tool list shows the RAW develop group. */
    public static boolean isCompact(Bundle bundle) {
        return isRawBundle(bundle);
    }

    /** The white balance step keeps the RAW develop filter in front. */
    public static boolean hasFlag(Bundle bundle) {
        return isRawBundle(bundle);
    }
}
