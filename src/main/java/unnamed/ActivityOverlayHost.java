/*
 * Bundles an activity, its context and a handler for overlay hosting, and builds a fresh
 * HostManager for each host at construction; all four are exposed as public final fields rather
 * than through accessors.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;

public class ActivityOverlayHost extends OverlayHost {
    public final Activity activity;
    public final Context context;
    public final Handler handler;
    public final HostManager gestureHelper;

    public ActivityOverlayHost(Activity activity, Context context, Handler handler) {
        this.activity = activity;
        this.context = context;
        this.handler = handler;
        this.gestureHelper = new HostManager();
    }

    @Override
    public boolean canHandle() {
        throw null;
    }

    @Override
    public View findView(int n) {
        throw null;
    }

    public void onRelease() {
    }
}
