// Stand-in for the synchronous file storage that Phenotype snapshots are written with; the
// snapshot file is not written here.
package unnamed;

import android.net.Uri;
import java.io.IOException;

/** Writes a snapshot file. */
public final class CardStore {
    public Object write(Uri uri, WriteRequest request) throws IOException {
        return null;
    }
}
