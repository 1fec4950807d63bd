// Stands in for the appcompat ShowableListMenu under a rewritten name: a popup list that can be
// shown and dismissed.
package unnamed;

import android.widget.ListView;

public interface PopupController {
    void show();

    void dismiss();

    boolean isShowing();

    ListView getListView();
}
