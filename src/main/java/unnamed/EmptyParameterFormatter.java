package unnamed;

import android.content.res.Resources;

import com.google.android.libraries.snapseed.filterparameters.FilterParameterFormatter;

/**
 * The Class EmptyParameterFormatter.
 */
public final class EmptyParameterFormatter
    extends FilterParameterFormatter {
  /**
   * Instantiates a new empty parameter formatter.
   */
  public EmptyParameterFormatter() {
    // Every accessor below returns empty text and reads neither argument. Callers may therefore
    // pass null resources or values.
    super(0, null, 0);
  }

  /**
   * Gets the parameter accessibility description.
   *
   * @param resources the resources
   * @param obj the obj
   * @return the parameter accessibility description
   */
  @Override
  public final CharSequence getParameterAccessibilityDescription(Resources resources, Object obj) {
    // Empty text rather than null, so callers can use the result without a null check.
    return "";
  }

  /**
   * Gets the parameter description.
   *
   * @param resources the resources
   * @param obj the obj
   * @return the parameter description
   */
  @Override
  public final CharSequence getParameterDescription(Resources resources, Object obj) {
    return "";
  }

  /**
   * Gets the parameter title.
   *
   * @param resources the resources
   * @return the parameter title
   */
  @Override
  public final CharSequence getParameterTitle(Resources resources) {
    return "";
  }

  /**
   * Gets the parameter value string.
   *
   * @param resources the resources
   * @param obj the obj
   * @return the parameter value string
   */
  @Override
  public final CharSequence getParameterValueString(Resources resources, Object obj) {
    return "";
  }
}
