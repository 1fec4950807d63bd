// Stand-in for the Phenotype account lookup: no account is signed in here.
package unnamed;

import android.content.Context;

/** The reader ({@link AccountFlagReader}) of the account that account-scoped flags are read for. */
public final class AccountHelper {
    public static OptionalValue getAccount(Context context) {
        return OptionalValue.fromNullable(null);
    }
}
