/*
 * Keeps the CardModel interface name and lazily creates one shared CardRegistry under the class
 * lock.
 */
package unnamed;

public final class CardStateHolder {
  public static final String interfaceName = CardModel.class.getName();
  private static CardRegistry instance = null;

  public static synchronized void ensureInstance() {
    if (instance == null) {
      instance = new CardRegistry();
    }
  }
}
