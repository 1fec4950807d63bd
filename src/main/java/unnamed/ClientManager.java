/*
 * A client that adds a process-wide list of result callbacks and a per-instance listener list,
 * both copy-on-write so they can be iterated while other threads add entries. create checks its
 * arguments and validates the default scope set before delegating to ClientFactoryHelper with no
 * session factory.
 */
package unnamed;

import android.content.Context;

import java.util.EnumSet;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ClientManager extends BaseClient {

  public static final List sessions = new CopyOnWriteArrayList();
  public final List listeners = new CopyOnWriteArrayList();

  public ClientManager(Context context, String packageName, EnumSet scopes,
      SessionFactory sessionFactory, ContextSource options, ObjectSupplier modeSupplier) {
    super(context, packageName, scopes, sessionFactory, options, modeSupplier);
  }

  public static ClientManager create(Context context, String packageName) {
    ObjectSupplier modeSupplier = new SwitchSupplier(1);
    AuthMode authMode = AuthMode.ZWIEBACK;
    EnumSet scopes = AuthMode.SCOPES_DEFAULT;
    ArgumentChecks.checkNotNull(context);
    ArgumentChecks.checkNotEmpty(packageName);
    ArgumentChecks.checkNotNull(scopes);
    BaseClient.validateScopes(scopes);
    return ClientFactoryHelper.create(context, packageName,
        null, modeSupplier, scopes);
  }

  public static void addCallback(ResultCallback callback) {
    // Inserts at index 0, so the most recently added callback comes first in iteration order.
    sessions.add(0, callback);
  }

  @Deprecated
  public final ClientRequest newRequest(Request request) {
    ArgumentChecks.checkNotNull(request);
    return new ClientRequest(this, request);
  }
}
