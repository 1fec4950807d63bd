package unnamed;

import android.content.Context;
import java.util.Collections;

/** The app's feature flags, read through the server-flag client (off unless a server says so). */
public final class FeatureFlags {
    public static boolean isEnabled(Context context, String flag) {
        PhenotypeFlag value = FlagFactory.booleanFlag(flag, false, context.getPackageName(),
                Collections.emptySet(), false, false);
        return (Boolean) value.getValue(context);
    }

    /** Whether flag overrides are installed; none are. */
    public static Object getFlags() {
        return Boolean.FALSE;
    }
}
