/*
 * Loads the filter list and tracks which filters have been updated since the app revision last
 * recorded in preferences. refreshItems derives a revision number from the app's package info and
 * compares it with the stored revision. On the first run it only stores the revision; when the
 * revision changes, it adds every filter whose lastUpdateRevision is newer to the stored
 * updated-id set through FilterRevisions.store. It then loads sections via loadItems into items
 * and flattens them into (section, child) index pairs. findItem searches getItems by filter id.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import j$.util.DesugarCollections;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class FilterListLoader implements FilterListProvider {
	private List items;

    @Override
    public List buildSections(Bundle bundle) {
        throw null;
    }

    @Override
    public final void refreshItems(Context ctx, Bundle value) {
        List<FilterUiDescription> fuds = getItems();
        SharedPreferences prefs = SettingsPreferences.get(ctx);
        long versionCode = 0;
        
        try {
            PackageInfo packageInfo = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
            versionCode = (long) packageInfo.versionCode;
            String versionName = packageInfo.versionName;
            // The digits after the last dot of versionName take precedence, so "2.19.1234" gives
            // 1234; with no dot, the versionCode from the package info is kept.
            int index = versionName.lastIndexOf('.');
            
            if (index != -1) {
                versionCode = Long.parseLong(versionName.substring(index + 1));
            }   
        } catch (NumberFormatException e) {
            // Keep the versionCode already read from packageInfo.
        } catch (NullPointerException | PackageManager.NameNotFoundException e) {
            // A missing package or a null versionName leaves the revision at 0.
            versionCode = 0L;
        }
        
        long prefRevision = prefs.getLong("filter_list_update_revision", 0L);
         
        // A stored revision of 0 means nothing has been recorded yet, so this is treated as the
        // first run and no ids are marked as updated.
        if (prefRevision == 0L) {
            FilterRevisions.store(null, prefs, versionCode);
            Collections.emptySet();
        } else {
            Set<String> set1 = prefs.getStringSet("updated_filter_ids", Collections.emptySet());
            Set set;
            
            if (set1.isEmpty()) {
                set = Collections.emptySet();
            } else {
                HashSet hashset1 = new HashSet(set1.size());
                for (String s : set1) {
                	// Ids are stored as strings and parsed back to Integers; a non-numeric entry
                	// throws NumberFormatException out of refreshItems.
                	hashset1.add(Integer.parseInt(s));
                }
                set = hashset1;
            }
            
            // For example, with stored revision 100 and current revision 120, a filter with
            // lastUpdateRevision 110 is added and one with 90 is not; earlier ids are kept.
            if (versionCode != prefRevision) {
                HashSet hashset2 = new HashSet(set);
                int index = 0;

                while (index < fuds.size()) {
                    if (((FilterUiDescription) fuds.get(index)).lastUpdateRevision > prefRevision) {
                    	hashset2.add(((FilterUiDescription) fuds.get(index)).filterId);
                    }
                    index++;
                }
                FilterRevisions.store(hashset2, prefs, versionCode);
            }
        }

        items = loadItems(value);
        ArrayList arraylist = new ArrayList();

        // Each section adds a header pair (section, -1) and then one pair per child, so sections
        // with 2 and 0 children give [0,-1, 0,0, 0,1, 1,-1].
        for (int index = 0; index < items.size(); index++) {
            ValueHolder item = (ValueHolder) items.get(index);
            arraylist.add(Integer.valueOf(index));
            arraylist.add(Integer.valueOf(-1));
            
            for (int index1 = 0; index1 < ((ArrayList) item.value).size(); index1++) {
                arraylist.add(Integer.valueOf(index));
                arraylist.add(Integer.valueOf(index1));
            }
        }
        
        DesugarCollections.unmodifiableList(arraylist);
	}
    
	protected abstract List loadItems(Bundle bundle);

	@Override
	public final FilterUiDescription findItem(int filterId) {
        // This is a linear scan that returns the first match, or null when no filter has the id.
        for (FilterUiDescription fuds : (List<FilterUiDescription>) getItems()) {
            if (fuds.filterId == filterId) {
                return fuds;
            }
        }
        return null;
	}
}
