/*
 * Holds one shared object in a static AtomicReference, which starts out null.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

final class InstanceHolder {

  public static final AtomicReference INSTANCE = new AtomicReference();
}
