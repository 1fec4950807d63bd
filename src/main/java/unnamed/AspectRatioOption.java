/*
 * Immutable icon, label and ratio for one crop choice; the two-argument constructor stores -1 for
 * no fixed ratio, while the three-argument one throws IllegalArgumentException on ratios of zero
 * or less.
 */
package unnamed;

public final class AspectRatioOption {

	public final int iconResId;

	public final int labelResId;

	public final float aspectRatio;

	public AspectRatioOption(int iconResId, int labelResId) {
		this.iconResId = iconResId;
		this.labelResId = labelResId;
		this.aspectRatio = -1.0f;
	}

	public AspectRatioOption(int iconResId, int labelResId, float aspectRatio) {
		if (aspectRatio <= 0.0f) {
			throw new IllegalArgumentException("The ratio should not be null or negative");
		}
		this.iconResId = iconResId;
		this.labelResId = labelResId;
		this.aspectRatio = aspectRatio;
	}

}
