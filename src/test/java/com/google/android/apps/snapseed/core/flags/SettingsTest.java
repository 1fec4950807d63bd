/*
 * Drives settings through the same paths a user or the system would use. Values are picked on the
 * flags screen's preference fragment and then read back by the static readers. The backup agent
 * round-trips preferences through in-memory backup data. The about screen's feedback item is
 * clicked so the send intent it starts can be captured. Each test builds its own activity or
 * agent.
 */
package com.google.android.apps.snapseed.core.flags;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.backup.BackupDataOutput;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.ParcelFileDescriptor;
import android.preference.EditTextPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceFragment;

import belneren.BoundaryConfig;

import com.google.android.apps.snapseed.activities.helpandfeedback.HelpAndFeedbackActivity;
import com.google.android.apps.snapseed.application.SnapseedApplication;
import com.google.android.apps.snapseed.core.SnapseedBackupAgent;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.BackupAgentController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.BackupDataEntity;
import org.robolectric.shadows.BackupDataInputBuilder;
import org.robolectric.shadows.BackupDataOutputFactory;
import org.robolectric.shadows.ShadowBackupDataOutput;

import unnamed.SettingsPreferences;

/** Settings screen, preference backup and feedback. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private final Context app = RuntimeEnvironment.getApplication();

    /** What the screen does when a choice is confirmed: ask the listener, then store it. */
    private static void choose(Preference preference, String value) {
        // A listener that returns false vetoes the value and nothing is stored; with no listener
        // the value is always stored.
        Preference.OnPreferenceChangeListener listener = preference.getOnPreferenceChangeListener();
        if (listener == null || listener.onPreferenceChange(preference, value)) {
            // Only list and text preferences are handled; any other preference type would fail the
            // cast in the else branch.
            if (preference instanceof ListPreference) {
                ((ListPreference) preference).setValue(value);
            } else {
                ((EditTextPreference) preference).setText(value);
            }
        }
    }

    @Test
    public void aSettingChangedOnTheScreenIsWhatExportAndBoundaryConfigReadNext() {
        FlagsActivity activity = Robolectric.buildActivity(FlagsActivity.class).setup().get();
        PreferenceFragment settings =
                (PreferenceFragment) activity.getFragmentManager().findFragmentById(R.id.settings_fragment);

        // Kept in a variable because its summary is checked after the new value has been stored.
        ListPreference size = (ListPreference) settings.findPreference(activity.getString(2131886224));
        choose(size, "2000");
        // The export format is stored as the string "0" and read back as the int 0.
        choose(settings.findPreference(activity.getString(2131886225)), "0");
        choose(settings.findPreference("belneren_boundary_max"), "300");
        choose(settings.findPreference("belneren_boundary_min"), "-40");

        assertEquals(2000, SettingsPreferences.getMaxEdgeLength(app));
        assertEquals(0, SettingsPreferences.getExportFormat(app));
        // The summary begins with the chosen size, 2000, and a blank line comes before whatever
        // text follows it.
        assertTrue(size.getSummary().toString().startsWith("2000 pixels\n\n"));
        // init runs after the choices so it reads the limits just stored: with max 300 and min
        // -40, expanding 100 gives 300 and expanding -100 gives -40.
        BoundaryConfig.init(app);
        assertEquals(300f, BoundaryConfig.expandMax(100f), 0f);
        assertEquals(-40f, BoundaryConfig.expandMin(-100f), 0f);
    }

    @Test
    public void theBoundaryShortcutShowsOnlyTheSliderLimits() {
        Intent intent = new Intent(app, FlagsActivity.class).putExtra("belneren_boundary_shortcut", true);
        FlagsActivity activity = Robolectric.buildActivity(FlagsActivity.class, intent).setup().get();
        PreferenceFragment settings =
                (PreferenceFragment) activity.getFragmentManager().findFragmentById(R.id.settings_fragment);
        // The shortcut extra trims the fragment to the boundary limits, so the max-limit entry is
        // present and the size entry is absent.
        assertTrue(settings.findPreference("belneren_boundary_max") != null);
        assertTrue(settings.findPreference(activity.getString(2131886224)) == null);
    }

    @Test
    public void restoreBringsBackABackedUpPreference() throws Exception {
        SharedPreferences prefs = SettingsPreferences.get(app);
        // Three keys are written, but only the first two must come back after the round trip; the
        // third shows which keys the agent leaves out.
        prefs.edit().putBoolean("show_histogram", true).putString(app.getString(2131886224), "3000")
                .putString("not_backed_up", "x").commit();
        SnapseedBackupAgent agent = BackupAgentController.of(new SnapseedBackupAgent()).create().get();
        BackupDataOutput output = BackupDataOutputFactory.newInstance();
        // No earlier state is passed, so this is a first backup; the agent writes into an
        // in-memory output whose shadow keeps the entities.
        agent.onBackup(null, output, state("backup"));

        // Clearing before the restore means any value read afterwards can only have come from the
        // backup data.
        prefs.edit().clear().commit();
        BackupDataInputBuilder input = BackupDataInputBuilder.newBuilder();
        // Each entity written during backup is copied into a fresh input, so the restore sees
        // exactly what the backup produced.
        for (BackupDataEntity entity : ((ShadowBackupDataOutput) Shadow.extract(output)).getEntities()) {
            input.addEntity(entity);
        }
        agent.onRestore(input.build(), 1, state("restore"));

        assertTrue(prefs.getBoolean("show_histogram", false));
        assertEquals("3000", prefs.getString(app.getString(2131886224), null));
        assertFalse(prefs.contains("not_backed_up"));
    }

    private ParcelFileDescriptor state(String name) throws Exception {
        // Each name gets its own file in the cache directory; MODE_CREATE makes the file if it is
        // absent, so the first use needs no setup.
        File file = new File(app.getCacheDir(), name + ".state");
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_WRITE | ParcelFileDescriptor.MODE_CREATE);
    }

    /**
     * The annotation makes this test use the app's own application class instead of the runner's
     * default one.
     */
    @Test
    @Config(application = SnapseedApplication.class)
    public void sendFeedbackHandsTheReportToASendIntent() {
        PackageInfo playServices = new PackageInfo();
        playServices.packageName = "com.google.android.gms";
        playServices.versionCode = 11925000;
        // The package is registered in the shadow package manager before the about screen is
        // built, so it is already present when the screen starts.
        shadowOf(app.getPackageManager()).installPackage(playServices);
        HelpAndFeedbackActivity activity = Robolectric.buildActivity(HelpAndFeedbackActivity.class).setup().get();
        PreferenceFragment about =
                (PreferenceFragment) activity.getFragmentManager().findFragmentById(android.R.id.content);

        Preference feedback = about.findPreference(activity.getString(2131886228));
        // Calls the item's click listener directly, the same call a tap on the item would reach.
        feedback.getOnPreferenceClickListener().onPreferenceClick(feedback);

        // The started intent is a chooser, and the real send intent is wrapped inside it under
        // EXTRA_INTENT.
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        String report = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(report, report.startsWith("Report: "));
        // With no edits made in this test, the edits section of the report is an empty bracket
        // pair on its own lines.
        assertTrue(report, report.contains("Edits:\n[\n]\n"));
    }
}
