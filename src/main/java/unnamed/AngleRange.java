package unnamed;

import com.google.android.libraries.snapseed.filterparameters.FilterParameter;

/**
 * Allowed range of the rotation angle.
 */
public final class AngleRange {

  public final RotateToolFragment owner;

  /** Minimum allowed angle. */
  public final float min;
  /** Maximum allowed angle. */
  public final float max;
  
  public AngleRange(RotateToolFragment owner) {
    this.owner = owner;
    FilterParameter parameter = owner.filterParameter;
    // Bounds of key 38 are read once; later range changes on the parameter are not seen.
    min = parameter.getMinValue(38);
    max = parameter.getMaxValue(38);
  }
}
