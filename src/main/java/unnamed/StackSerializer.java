package unnamed;

import android.util.Base64;

import com.google.android.libraries.snapseed.core.NativeProtoPacker;

import java.util.List;

/** A text form of a filter list; equal lists give equal text (also a render cache key). */
public final class StackSerializer {

    private StackSerializer() {}

    public static String serialize(List filters) {
        return filters == null ? null : Base64.encodeToString(NativeProtoPacker.packEditList(filters), Base64.NO_WRAP);
    }
}
