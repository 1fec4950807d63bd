// Stands in for the support library's ArrayMap under its rewritten name.
package unnamed;

import android.support.v4.util.ArrayMap;

public final class CompactMap extends ArrayMap {
}
