// Stand-in for the Phenotype client helpers (config package name, flag content URI).
package unnamed;

import android.content.Context;
import android.net.Uri;

/** Resolves config package names and builds account-flag URIs. */
public final class PhenotypeUtil {
    /** A missing package name means the app's own package. */
    public static String resolvePackage(Context context, String packageName) {
        return packageName == null || packageName.isEmpty() ? context.getPackageName() : packageName;
    }

    public static Uri buildUri(String packageName) {
        return Uri.parse("content://com.google.android.gms.phenotype/" + Uri.encode(packageName));
    }
}
