/*
 * Declares one client Feature, log_error at version 1, and an array holding it.
 */
package unnamed;

import com.google.android.gms.common.Feature;

public final class Features {

  public static final Feature LOG_ERROR_FEATURE = new Feature("log_error", 1L);
  public static final Feature[] FEATURES = {LOG_ERROR_FEATURE};
}
