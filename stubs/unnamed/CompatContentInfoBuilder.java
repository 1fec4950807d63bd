// Stands in for the androidx-core ContentInfoCompat builder used before API 31 (rewritten name).
// This build runs at API 35 only, so it builds the same platform ContentInfo.
package unnamed;

import android.content.ClipData;

public final class CompatContentInfoBuilder extends PlatformContentInfoBuilder {
    public CompatContentInfoBuilder(ClipData clip, int source) {
        super(clip, source);
    }
}
