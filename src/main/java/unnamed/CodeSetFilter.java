/*
 * Fixed set of integer predicates, one per kind from 0 to 20, each deciding whether a code belongs
 * to that kind's accepted set. Some kinds test explicit ranges or lists inline, while others defer
 * to lookup helpers and accept when the helper returns non-zero or non-null. Several kinds share
 * one helper, so their results always match.
 */
package unnamed;

public final class CodeSetFilter implements CodeSetPredicate {
  public static final CodeSetPredicate FILTER_20 = new CodeSetFilter(20);

  public static final CodeSetPredicate FILTER_19 = new CodeSetFilter(19);

  public static final CodeSetPredicate FILTER_18 = new CodeSetFilter(18);

  public static final CodeSetPredicate FILTER_17 = new CodeSetFilter(17);

  public static final CodeSetPredicate FILTER_16 = new CodeSetFilter(16);

  public static final CodeSetPredicate FILTER_15 = new CodeSetFilter(15);

  public static final CodeSetPredicate FILTER_14 = new CodeSetFilter(14);

  public static final CodeSetPredicate FILTER_13 = new CodeSetFilter(13);

  public static final CodeSetPredicate FILTER_12 = new CodeSetFilter(12);

  public static final CodeSetPredicate FILTER_11 = new CodeSetFilter(11);

  public static final CodeSetPredicate FILTER_10 = new CodeSetFilter(10);

  public static final CodeSetPredicate FILTER_9 = new CodeSetFilter(9);

  public static final CodeSetPredicate FILTER_8 = new CodeSetFilter(8);

  public static final CodeSetPredicate FILTER_7 = new CodeSetFilter(7);

  public static final CodeSetPredicate FILTER_6 = new CodeSetFilter(6);

  public static final CodeSetPredicate FILTER_5 = new CodeSetFilter(5);

  public static final CodeSetPredicate FILTER_4 = new CodeSetFilter(4);

  public static final CodeSetPredicate FILTER_3 = new CodeSetFilter(3);

  public static final CodeSetPredicate FILTER_2 = new CodeSetFilter(2);

  public static final CodeSetPredicate FILTER_1 = new CodeSetFilter(1);

  /**
   * Package-private, unlike the others; the message info in SeedSettings refers to it.
   */
  static final CodeSetPredicate FILTER_0 = new CodeSetFilter(0);

  /**
   * Selects the branch in accepts; only the values 0 to 20 are ever constructed, and 20 takes the
   * default branch.
   */
  private final int kind;

  private CodeSetFilter(int kind) {
    this.kind = kind;
  }

  @Override
  public final boolean accepts(int code) {
    // A break in this switch leads to the final return true, so break means accept.
    switch (this.kind) {
      // Reached only by kind 20, the one constructed kind without its own case.
      default:
        if (BitmapUtils.lookupForFilter20(code) != 0) break;
        return false;
      case 0:
        if (ColorUtils.lookupForFilter0(code) != 0) break;
        return false;
      case 1:
        // Kinds 1, 3, 4 and 18 all use this same check.
        return MathUtils.isValidForFilter1(code);
      case 2:
        return (ColorUtils.lookupForFilter2(code) != 0);
      case 3:
        return MathUtils.isValidForFilter1(code);
      case 4:
        return MathUtils.isValidForFilter1(code);
      case 5:
        return (BitmapUtils.lookupForFilter5(code) != 0);
      case 6:
        return (ResourceUtils.lookupForFilter6(code) != null);
      case 7:
        return (Checks.lookupForFilter7(code) != 0);
      case 8:
        return (Checks.lookupForFilter8(code) != 0);
      case 9:
        // Kind 9 accepts 0 to 12, 100 and 200 to 203: the inner break for 200 to 203 ends only the
        // nested switch, so control falls into the labels below and on to return true.
        switch (code) {
          default:
            switch (code) {
              default:
                return false;
              case 200:
              case 201:
              case 202:
              case 203:
                break;
            } 
          case 100:
          case 0:
          case 1:
          case 2:
          case 3:
          case 4:
          case 5:
          case 6:
          case 7:
          case 8:
          case 9:
          case 10:
          case 11:
          case 12:
            break;
        }
        return true;
      case 10:
        // Kind 10 accepts exactly 0 to 5, 10 and 20.
        return (code == 0 || code == 1 || code == 2 || code == 3 || code == 4 || code == 5 || code == 10 || code == 20);
      case 11:
        return (code == 20 || code == 30 || code == 40 || code == 50 || code == 90 || code == 100 || code == 110);
      case 12:
        // Kind 12 accepts 0 to 10, and kind 13 below accepts 0 to 9; anything else is rejected.
        switch (code) {
          default:
            return false;
          case 0:
          case 1:
          case 2:
          case 3:
          case 4:
          case 5:
          case 6:
          case 7:
          case 8:
          case 9:
          case 10:
            break;
        } 
        return true;
      case 13:
        switch (code) {
          default:
            return false;
          case 0:
          case 1:
          case 2:
          case 3:
          case 4:
          case 5:
          case 6:
          case 7:
          case 8:
          case 9:
            break;
        } 
        return true;
      case 14:
        return (Checks.lookupForFilter14(code) != 0);
      case 15:
        return (FontUtils.lookupForFilter15(code) != null);
      case 16:
        // Kinds 2, 16 and 17 share this lookup.
        return (ColorUtils.lookupForFilter2(code) != 0);
      case 17:
        return (ColorUtils.lookupForFilter2(code) != 0);
      case 18:
        return MathUtils.isValidForFilter1(code);
      case 19:
        return (ColorUtils.lookupForFilter19(code) != 0);
    } 
    return true;
  }
}
