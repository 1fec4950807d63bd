// Stands in for androidx-core ContentInfoCompat.Builder.build under a rewritten name.
package unnamed;

import android.view.ContentInfo;

public final class ContentInfoFactory {
    private ContentInfoFactory() {}

    public static ContentInfo build(ContentInfoBuilder builder) {
        return builder.build();
    }
}
