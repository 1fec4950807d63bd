/*
 * Builds the about screen from a preference XML resource and gives each preference, found through
 * a string-resource key, its click handler. Most handlers open a localized web page. The two
 * PreferenceClickListener modes open the license list or send feedback. The installed version name
 * is shown as one preference's summary.
 */
package unnamed;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;

public final class AboutPreferenceFragment extends PreferenceFragment {
    /**
     * Preference keys are string resources, so the id is resolved to its text before the lookup;
     * findPreference returns null for a key the screen doesn't contain.
     */
    private final Preference findPreferenceByKey(int keyResId) {
        return findPreference(getString(keyResId));
    }

    private final void bindClick(int keyResId, Preference.OnPreferenceClickListener listener) {
        findPreferenceByKey(keyResId).setOnPreferenceClickListener(listener);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        addPreferencesFromResource(2132082694);
        Activity activity = getActivity();

        bindClick(2131886229, new UrlPreferenceClickListener(this, 2131886835));
        bindClick(2131886234, new UrlPreferenceClickListener(this, 2131886848));
        bindClick(2131886227, new UrlPreferenceClickListener(this, 2131886831));
        // Mode 1 is given the host activity because that branch reads the activity's intent
        // extras.
        bindClick(2131886228, new PreferenceClickListener(activity, 1));
        bindClick(2131886233, new UrlPreferenceClickListener(this, 2131886846));
        bindClick(2131886232, new UrlPreferenceClickListener(this, 2131886842));
        bindClick(2131886231, new UrlPreferenceClickListener(this, 2131886839));
        Preference version = findPreferenceByKey(2131886242);

        // Mode 0 is given the fragment itself because that branch casts its context back to
        // AboutPreferenceFragment to open the license list.
        version.setOnPreferenceClickListener(new PreferenceClickListener(this, 0));
        // If the package lookup fails, the version preference keeps the summary declared in XML.
        try {
            String versionName = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
            Preference versionPref = findPreferenceByKey(2131886226);
            versionPref.setSummary(versionName);
        } catch (PackageManager.NameNotFoundException ignored) {
        }
    }
}
