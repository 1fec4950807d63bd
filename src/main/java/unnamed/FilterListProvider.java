/*
 * Contract for a filter list: look up an entry by id, get every item, build sections from a
 * bundle, and refresh with a context and bundle.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import java.util.List;

public interface FilterListProvider {
    public abstract FilterUiDescription findItem(int filterId);

    public abstract List getItems();
    
	public abstract List buildSections(Bundle value);

	public abstract void refreshItems(Context ctx, Bundle value);
}
