// Stand-in for the Phenotype reader of account-scoped flags (the Play services flag provider).
package unnamed;

import android.net.Uri;

/** Reads flag values stored for one account; no account or provider exists here. */
public final class AccountFlagReader {
    /** The value of flagName under the package uri, or null when the account has none. */
    public String query(Uri uri, String[] projection, String flagName) {
        return null;
    }
}
