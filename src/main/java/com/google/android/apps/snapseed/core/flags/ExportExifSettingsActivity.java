/*
 * Settings screen for the EXIF switches that exports keep. The activity shows ExifFragment under
 * an action bar with an up arrow, and the fragment reads and writes its switches in the
 * SettingsPreferences shared preferences file.
 */
package com.google.android.apps.snapseed.core.flags;

import android.os.Bundle;
import android.preference.PreferenceFragment;
import android.view.MenuItem;

import unnamed.NightModeActivity;
import unnamed.SettingsPreferences;

/** Settings of the EXIF data that exports keep: location, camera, capture settings. */
public class ExportExifSettingsActivity extends NightModeActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.exif_title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // When the activity is recreated, the fragment manager restores the fragment itself, so it
        // is added only on first creation and a second copy never appears.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new ExifFragment()).commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the up arrow is handled here: it finishes the activity. Every other item goes to
        // the default handling.
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        finish();
        return true;
    }

    /** The three EXIF switches, kept in SettingsPreferences. */
    public static final class ExifFragment extends PreferenceFragment {
        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // This must run before addPreferencesFromResource so the switches bind to that file
            // and not to the default preferences.
            getPreferenceManager().setSharedPreferencesName(SettingsPreferences.NAME);
            addPreferencesFromResource(R.xml.settings_exif);
        }
    }
}
