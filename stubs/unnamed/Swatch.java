// Stands in for the support palette library's Palette.Swatch under its rewritten name.
package unnamed;

import android.support.v7.graphics.Palette;

public final class Swatch {
    public final int color;
    public final int population;
    private final Palette.Swatch swatch;

    Swatch(Palette.Swatch swatch) {
        this.swatch = swatch;
        this.color = swatch.getRgb();
        this.population = swatch.getPopulation();
    }

    /** Hue (0..360), saturation and lightness of the colour. */
    public float[] getHsl() {
        return swatch.getHsl();
    }
}
