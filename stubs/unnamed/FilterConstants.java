// Stands in for the support palette library's default colour filter.
package unnamed;

public final class FilterConstants {

    /** Drops near-black, near-white and the reddish skin tones, as the palette library does. */
    public static final SwatchFilter DEFAULT = (rgb, hsl) ->
            hsl[2] > 0.05f && hsl[2] < 0.95f && !(hsl[0] >= 10f && hsl[0] <= 37f && hsl[1] <= 0.82f);

    private FilterConstants() {
    }
}
