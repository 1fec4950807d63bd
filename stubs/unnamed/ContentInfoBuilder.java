// Stands in for the androidx-core ContentInfoCompat.BuilderCompat under a rewritten name; the
// content is a platform ContentInfo (API 31+, the level this build runs at).
package unnamed;

import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

public interface ContentInfoBuilder {
    void setLinkUri(Uri uri);

    void setExtras(Bundle extras);

    ContentInfo build();
}
