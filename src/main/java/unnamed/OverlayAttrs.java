/*
 * Holds a one-element array of attribute resource ids as a shared constant.
 */
package unnamed;

public final class OverlayAttrs {
    public static final int[] attrIds = new int[]{2130969538};
}
