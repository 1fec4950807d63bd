// Stand-in for the factory of clearcut logging clients.
package unnamed;

import android.content.Context;
import java.util.EnumSet;

/** Builds a logging client, with the default session factory when none is given. */
public final class ClientFactoryHelper {
    public static ClientManager create(Context context, String packageName, SessionFactory sessionFactory,
            ObjectSupplier restricted, EnumSet scopes) {
        SessionFactory factory = sessionFactory != null ? sessionFactory
                : SessionFactoryHelper.createSessionFactory(context, null);
        return new ClientManager(context, packageName, scopes, factory, () -> context, restricted);
    }
}
