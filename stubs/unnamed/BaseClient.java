// Stand-in for the clearcut logging client; requests are written to the Android log instead of
// being uploaded.
package unnamed;

import android.content.Context;
import java.util.EnumSet;

/** A logging client for one log source (package). */
public class BaseClient {
    public final Context context;
    public final String packageName;
    public final EnumSet scopes;
    public final SessionFactory sessionFactory;
    public final ContextSource contextSource;
    public final ObjectSupplier restricted;

    public BaseClient(Context context, String packageName, EnumSet scopes, SessionFactory sessionFactory,
            ContextSource contextSource, ObjectSupplier restricted) {
        this.context = context;
        this.packageName = packageName;
        this.scopes = scopes;
        this.sessionFactory = sessionFactory;
        this.contextSource = contextSource;
        this.restricted = restricted;
    }

    public static void validateScopes(EnumSet scopes) {
        if (scopes.isEmpty()) {
            throw new IllegalArgumentException("No identity scope given.");
        }
    }

    /** Logging is on unless the client is restricted. */
    public boolean isEnabled() {
        return !Boolean.TRUE.equals(restricted.get());
    }
}
