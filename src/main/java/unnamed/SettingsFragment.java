package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.preference.PreferenceFragment;

/**
 * The settings list of FlagsActivity, kept in SettingsPreferences. Opened through the "Allowed
 * boundary" shortcut it shows only the slider limits.
 */
public final class SettingsFragment extends PreferenceFragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getPreferenceManager().setSharedPreferencesName(SettingsPreferences.NAME);
        Activity activity = getActivity();
        if (!activity.getIntent().getBooleanExtra("belneren_boundary_shortcut", false)) {
            addPreferencesFromResource(R.xml.settings_general);
            findPreference(getString(2131886219))
                    .setOnPreferenceChangeListener(new PreferenceChangeHandler(activity, 0));
            findPreference("export_exif_settings")
                    .setOnPreferenceClickListener(new PreferenceClickListener(activity, 2));
        }
        addPreferencesFromResource(R.xml.settings_boundary);
    }
}
