/*
 * Protocol-buffer style message holding flags, a style and a delay, whose dynamicMethod answers
 * the message runtime's numbered requests for metadata, new instances, builders and the parser.
 */
package unnamed;

public final class SeedSettings extends ProtoMessage<SeedSettings, Builder> implements MessageLiteOrBuilder {
  private static volatile Parser parserCache;

  public static final SeedSettings DEFAULT_INSTANCE = new SeedSettings();
  
  static {
    ProtoMessage.registerDefaultInstance(SeedSettings.class, DEFAULT_INSTANCE);
  }
  
  public int flags;
  
  public SeedStyle style;
  
  private int memoizedState;
  
  /**
   * Set to 250 on every new instance, DEFAULT_INSTANCE included.
   */
  public int delayMs = 250;
  
  public static Parser<SeedSettings> parser() {
    return (Parser) DEFAULT_INSTANCE.callDynamicMethod(7);
  }
  
  private SeedSettings() {}
  
  @Override
  protected final Object dynamicMethod(int op, Object arg0) {
    // Cases are op - 1, so op 7 from parser() reaches the parser case and op 5 reaches the builder
    // case.
    switch (op - 1) {
      case 0:
        return (byte) 1;
      case 2:
        Object[] objects = { "", "", CodeSetFilter.FILTER_0, "", "" };
        return newMessageInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new SeedSettings();
      case 4:
        return new Builder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        // Double-checked locking: the volatile cache is read again under the class lock, so only
        // one parser is ever stored.
        Parser parser = parserCache;
        if (parser == null) {
          synchronized (SeedSettings.class) {
            parser = parserCache;
            if (parser == null) {
              parser = new ProtoDefaultParser(DEFAULT_INSTANCE);
              parserCache = parser;
            } 
          } 
        } 
        return parser;
      default:
        return null;
    } 
  } 
}
