/*
 * Record with three int fields, four String fields and h. It has a shared DEFAULT_INSTANCE that
 * dhx.z registers when the class loads, and an a method that returns a different object for each
 * methodToInvoke value.
 */
package unnamed;

public final class StackItem extends dhx<StackItem, dhs> implements djd {

  private static volatile djj PARSER;

  public static final StackItem DEFAULT_INSTANCE = new StackItem();

  public int a;
  public int d;
  public int e;
  public String b = "";
  public String c = "";
  public String f = "";
  public String g = "";
  public dib h = dhy.b;

  static {
    dhx.z(StackItem.class, DEFAULT_INSTANCE);
  }

  private StackItem() {}

  public static djj<StackItem> parser() {
    return (djj) DEFAULT_INSTANCE.C(7);
  }

  @Override
  protected final Object a(int methodToInvoke, Object arg0) {
    Object[] objects;
    // Cases are offset by one, so methodToInvoke 1 yields byte 1, while 2, like any unlisted
    // value, yields null.
    switch (methodToInvoke - 1) {
      case 0:
        return (byte) 1;
      case 2:
        objects = new Object[]{"", "", "", "", "", "", "", ""};
        return w(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new StackItem();
      case 4:
        return new dhs<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        // Double-checked locking on the volatile PARSER creates one dht shared by all callers.
        djj parser = PARSER;
        if (parser == null) {
          synchronized (StackItem.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new dht(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      default:
        return null;
    }
  }
}
