/*
 * Keeps the CardDataSource interface name and lazily creates one shared CardRegistry under the
 * class lock.
 */
package unnamed;

public final class CardDataHolder {

  public static final String interfaceName = CardDataSource.class.getName();
  private static CardRegistry instance;

  public static synchronized void ensureInstance() {
    if (instance == null) {
      instance = new CardRegistry();

    }
  }
}
