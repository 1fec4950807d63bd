/*
 * Registers itself on the app's settings preferences when constructed. Whenever a key in the
 * backup agent's key set changes, it tells the BackupManager that backup data changed. Changes to
 * other keys are ignored.
 */
package unnamed;

import android.app.backup.BackupManager;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.apps.snapseed.core.SnapseedBackupAgent;

import java.util.Set;

// Notifies the BackupManager whenever a preference that is backed up changes.
public final class SettingsBackupListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    private final BackupManager backupManager;
    private final Set backedUpKeys;
    public final SharedPreferences preferences;

    public SettingsBackupListener(Context context) {
        this.backupManager = new BackupManager(context);
        this.backedUpKeys = SnapseedBackupAgent.getBackupKeys(context);
        this.preferences = SettingsPreferences.get(context);
        // Registering in the constructor means notifications start as soon as the listener exists.
        preferences.registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
        if (this.backedUpKeys.contains(key)) {
            // This only marks the data as changed; the system chooses when the backup actually
            // runs.
            this.backupManager.dataChanged();
        }
    }
}
