/*
 * Reacts to a preference change in one of two modes chosen at construction. Mode 0 expects host to
 * be an Activity, and any other mode expects a CustomListPreference.
 */
package unnamed;

import android.app.Activity;
import android.preference.Preference;

import com.google.android.apps.snapseed.core.flags.CustomListPreference;

public final class PreferenceChangeHandler implements Preference.OnPreferenceChangeListener {
  public final Object host;
  private final int mode;

  public PreferenceChangeHandler(Activity activity, int mode) {
    this.mode = mode;
    this.host = activity;
  }

  public PreferenceChangeHandler(CustomListPreference preference, int mode) {
    this.mode = mode;
    this.host = preference;
  }

  @Override
  public final boolean onPreferenceChange(Preference preference, Object obj) {
    switch (mode) {
      case 0:
        // A true value selects orientation 2 and false selects 1. The host activity is then
        // recreated.
        OrientationHelper.setOrientation(true != ((Boolean) obj).booleanValue() ? 1 : 2);
        ((Activity) host).recreate();
        return true;
      default:
        // Shows the entry and its description separated by a blank line. Returning true accepts
        // the new value.
        preference.setSummary(
            String.format(
                "%s\n\n%s",
                ((CustomListPreference) host).getEntry(),
                ((CustomListPreference) host).entryDescription));
        return true;
    }
  }
}
