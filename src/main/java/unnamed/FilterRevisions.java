package unnamed;

import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

/** Stores the tool-list revision and the ids of tools updated since, as strings. */
public final class FilterRevisions {
    private FilterRevisions() {}

    public static void store(Set updatedIds, SharedPreferences prefs, long revision) {
        Set<String> ids = new HashSet<>();
        if (updatedIds != null) {
            for (Object id : updatedIds) {
                ids.add(String.valueOf(id));
            }
        }
        prefs.edit().putLong("filter_list_update_revision", revision).putStringSet("updated_filter_ids", ids).apply();
    }
}
