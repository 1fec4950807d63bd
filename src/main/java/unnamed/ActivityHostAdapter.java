/*
 * Adapts an Activity2 to the fragment host callbacks by forwarding each request to the wrapped
 * activity: fragment manager, view lookup, lifecycle, view-model store, options-menu invalidation
 * and the fragment-attach notice.
 */
package unnamed;

import android.os.Handler;
import android.view.View;
import android.view.Window;

final class ActivityHostAdapter extends ActivityOverlayHost implements ConfigurationChangeSource, TrimMemorySource,
        MultiWindowModeSource, PictureInPictureModeSource, ViewModelStoreHolder, BackPressedDispatcherHolder,
        ActivityResultRegistryHolder, SavedStateRegistryHolder, FragmentAttachListener, MenuHostCallbacks {

    final Activity2 host;
    
    public ActivityHostAdapter(Activity2 activity) {
        // new Handler() binds to the looper of the calling thread, so the adapter must be built on
        // a thread that has one.
        super(activity, activity, new Handler());
        this.host = activity;
    }

    @Override
    public final FragmentManager getSupportFragmentManager() {
        return this.host.fragmentManager;
    }

    @Override
    public final View findView(int id) {
        return this.host.findViewById(id);
    }

    @Override
    public final SavedStateHolder getLifecycle() {
        return this.host.getLifecycle();
    }

    @Override
    public final ValueHolder getViewModelStore() {
        return this.host.getViewModelStore();
    }

    @Override
    public final boolean canHandle() {
        Window win = this.host.getWindow();
        // peekDecorView does not create the decor view, so this reports false until the window has
        // been set up, without forcing that setup.
        return win != null && win.peekDecorView() != null;
    }

    @Override
    public final void onRelease() {
        // Invalidating the options menu makes the activity rebuild its menu.
        this.host.invalidateOptionsMenu();
    }

    @Override
    public final void onAttachFragment(BaseFragment fragment) {
        this.host.onFragmentAttached();
    }
}
