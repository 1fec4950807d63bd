package unnamed;

import android.content.Intent;

/**
 * The app's activity base: it keeps the activity's lifecycle observers and hands them the
 * activity results, permission results and the destroy. Its window's view is the root of the
 * screen's logged visual elements.
 */
public abstract class BaseActivity extends HostActivity implements PermissionHost, VisualElementRootProvider {
    public final ActivityObservers observers = new ActivityObservers();

    @Override
    public final ActivityObservers getPermissionCallbacks() {
        return observers;
    }

    @Override
    public Object getVisualElementRoot() {
        return getWindow().getDecorView();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        observers.dispatchActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        observers.dispatchPermissionResult(requestCode, grantResults);
    }

    @Override
    protected void onDestroy() {
        observers.dispatchDestroy();
        super.onDestroy();
    }
}
