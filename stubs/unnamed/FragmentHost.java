// Stands in for the support library's FragmentHostCallback as the code reaches it: what an
// attached fragment knows of its host (android.support.v4.app.FragmentHostCallback).
package unnamed;

import android.content.Context;

public class FragmentHost {
    public final Context context;
    public final FragmentManager fragmentManager;

    public FragmentHost(Context context, FragmentManager fragmentManager) {
        this.context = context;
        this.fragmentManager = fragmentManager;
    }
}
