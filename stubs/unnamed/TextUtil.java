// Stands in for a compiler-outlined string concatenation helper.
package unnamed;

public final class TextUtil {
    private TextUtil() {
    }

    public static String surround(Object value, String prefix, String suffix) {
        return prefix + value + suffix;
    }
}
