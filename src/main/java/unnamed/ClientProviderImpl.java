/*
 * Returns a ClientManager whose construction depends on whether the injected provider holds a
 * session factory. If it does, ClientFactoryHelper builds the client from that factory with legacy
 * scopes and a mode-1 supplier. Otherwise a ClientManager is built directly from a
 * SessionFactoryHelper factory, a ContextHolder and a mode-0 supplier.
 */
package unnamed;

import android.content.Context;

import java.util.EnumSet;
import java.util.List;

public final class ClientProviderImpl implements ClientProvider {

  private final Provider sessionSupplier;

  @Deprecated
  public ClientProviderImpl() {
    sessionSupplier = new SingletonSupplier(1);
  }

  @Override
  public final ClientManager getClient(Context context, String packageName) {
    List sessions;
    EnumSet scopes;
    SessionFactory sessionFactory;
    ObjectSupplier modeSupplier;
    // The provider is read here for the presence check and read again below for the value itself.
    if (((OptionalValue) sessionSupplier.get()).isPresent()) {
      sessions = ClientManager.sessions;
      SwitchSupplier switchSupplier = new SwitchSupplier(1);
      scopes = AuthMode.SCOPES_LEGACY;
      ArgumentChecks.checkNotNull(context);
      ArgumentChecks.checkNotEmpty(packageName);
      SessionFactory sessionFactory2 =
          (SessionFactory) ((OptionalValue) sessionSupplier.get()).get();
      sessionFactory = sessionFactory2 == null ? null : sessionFactory2;
      return ClientFactoryHelper.create(context, packageName,
          sessionFactory, switchSupplier, scopes);
    }
    sessions = ClientManager.sessions;
    scopes = AuthMode.SCOPES_LEGACY;
    int sessionType = SessionFactoryHelper.DEFAULT_FACTORY_ID;
    // In SwitchSupplier, mode 2, like modes 0 and 1, returns false.
    SwitchSupplier switchSupplier = new SwitchSupplier(2);
    sessionFactory = SessionFactoryHelper.createSessionFactory(context, switchSupplier);
    ContextHolder contextHolder = new ContextHolder(context);
    modeSupplier = new SwitchSupplier(0);
    return new ClientManager(context, packageName, scopes, sessionFactory, contextHolder, modeSupplier);
  }

  public ClientProviderImpl(Provider sessionSupplier) {
    this.sessionSupplier = sessionSupplier;
  }
}
