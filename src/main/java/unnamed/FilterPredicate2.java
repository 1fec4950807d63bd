/*
 * Runs a boolean test whose meaning depends on the mode: whether the activity is loading its
 * source, whether the look panel is visible, or whether a card list position changed.
 */
package unnamed;

import com.google.android.apps.snapseed.activities.edit.MainActivity;

public final class FilterPredicate2 implements dvf {
    private final int mode;
    public final Object target;

    public FilterPredicate2(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final boolean a(Object obj) {
        boolean z = true;
        // Mode 0 passes while no source is loading, and mode 1 while the look panel is
        // hidden.
        if (this.mode != 0) {
            if (mode != 1) {
                // Other modes reject a repeat of the last position unless loading was flagged.
                // They always store the new position and clear loading, even when the test fails.
                // With lastPosition 3 and loading false, a value of 3 fails and a value of 4
                // passes.
                Integer num = (Integer) obj;
                int intValue = num.intValue();
                CardListController cardListController = (CardListController) this.target;
                if (intValue == cardListController.lastPosition && !cardListController.loading) {
                    z = false;
                }
                cardListController.lastPosition = num.intValue();
                cardListController.loading = false;
                return z;
            }
            boolean booleanValue = ((Boolean) ((LookPanelPresenter) this.target).panelVisible.getValue()).booleanValue();
            return !booleanValue;
        }
        return !((MainActivity) this.target).loadingSource;
    }
}
