/*
 * Holds two fixed public arrays of five integer attribute identifiers each.
 */
package unnamed;

public final class AttrIds {
    public static final int[] primaryAttrs = {2130969374, 2130969534, 2130969535, 2130969588, 2130969925};

    public static final int[] secondaryAttrs = {16843087, 2130969620, 2130969819, 2130969820, 2130969854};
}
