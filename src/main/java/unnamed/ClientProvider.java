/*
 * Supplies a ClientManager for a given context and package name.
 */
package unnamed;

import android.content.Context;

public interface ClientProvider {

  @Deprecated
  ClientManager getClient(Context context, String packageName);
}
