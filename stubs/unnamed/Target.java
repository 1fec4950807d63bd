// Stands in for the support palette library's Target under its rewritten name: the ranges and
// weights by which a swatch is scored, copied from the library's targets.
package unnamed;

public final class Target {
    public static final Target LIGHT_VIBRANT = new Target(android.support.v7.graphics.Target.LIGHT_VIBRANT);
    public static final Target VIBRANT = new Target(android.support.v7.graphics.Target.VIBRANT);
    public static final Target DARK_VIBRANT = new Target(android.support.v7.graphics.Target.DARK_VIBRANT);
    public static final Target LIGHT_MUTED = new Target(android.support.v7.graphics.Target.LIGHT_MUTED);
    public static final Target MUTED = new Target(android.support.v7.graphics.Target.MUTED);
    public static final Target DARK_MUTED = new Target(android.support.v7.graphics.Target.DARK_MUTED);

    /** Minimum, target and maximum. */
    public final float[] saturationRange;
    public final float[] luminanceRange;
    /** Saturation, lightness and population weights. */
    public final float[] weights;
    public final boolean exclusive;

    private Target(android.support.v7.graphics.Target target) {
        saturationRange = new float[] {target.getMinimumSaturation(), target.getTargetSaturation(),
                target.getMaximumSaturation()};
        luminanceRange = new float[] {target.getMinimumLightness(), target.getTargetLightness(),
                target.getMaximumLightness()};
        weights = new float[] {target.getSaturationWeight(), target.getLightnessWeight(),
                target.getPopulationWeight()};
        exclusive = target.isExclusive();
    }

    public float getSaturationWeight() {
        return weights[0];
    }

    public float getLuminanceWeight() {
        return weights[1];
    }

    public float getPopulationWeight() {
        return weights[2];
    }
}
