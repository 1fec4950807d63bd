// Stands in for androidx fragment's FragmentStateManager: moves one fragment to the state its
// manager expects. The real support manager does that as it runs its transactions.
package unnamed;

import android.support.v4.app.Fragment;

public final class Presenter {
    public final Fragment host;

    public Presenter(Fragment host) {
        this.host = host;
    }

    public void updateState() {
        if (host.getFragmentManager() != null) {
            host.getFragmentManager().executePendingTransactions();
        }
    }
}
