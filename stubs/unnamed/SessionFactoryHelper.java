// Stand-in for the default session factory of the clearcut logging client.
package unnamed;

import android.content.Context;

/** The default factory of log sessions. */
public final class SessionFactoryHelper {
    public static final int DEFAULT_FACTORY_ID = 0;

    public static SessionFactory createSessionFactory(Context context, SwitchSupplier restricted) {
        return Session::new;
    }
}
