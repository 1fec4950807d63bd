// Stands in for the support library's SimpleArrayMap under a rewritten name.
package unnamed;

import android.support.v4.util.SimpleArrayMap;

public final class qa extends SimpleArrayMap {}
