// Stands in for ContextCompat colour lookups under another rewritten name; see ThemeColors.
package unnamed;

public final class ColorStateResources extends ThemeColors {}
