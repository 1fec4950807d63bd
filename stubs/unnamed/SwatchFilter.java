// Stands in for the support palette library's Palette.Filter under its rewritten name.
package unnamed;

public interface SwatchFilter {

    /** Whether a colour may make a swatch; hsl holds hue (0..360), saturation and lightness. */
    boolean isAllowed(int rgb, float[] hsl);
}
