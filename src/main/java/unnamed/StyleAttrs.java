package unnamed;

public final class StyleAttrs
{

    // @formatter:off
    public static final int EMPTY_ATTRS[] = new int[] {};
    public static final int ATTRS[] = new int[] {
        /*  0 */ 2130969375,
        /*  1 */ 2130969376,
        /*  2 */ 2130969377,
        /*  3 */ 2130969378,
        /*  4 */ 2130969379,
        /*  5 */ 2130969380,
        /*  6 */ 2130969381,
        /*  7 */ 2130969382,
        /*  8 */ 2130969383,
    };
    public static final int NO_ATTRS[] = new int[] {};
    // @formatter:on

}
