package unnamed;

import android.content.Context;

/** Finds a tool's description by its filter id in the tool list of the app. */
public final class FilterUiRegistry {
    private FilterUiRegistry() {}

    public static FilterUiDescription getDescription(Context context, int filterId) {
        return ServiceLocator.get(context, FilterListProvider.class).findItem(filterId);
    }
}
