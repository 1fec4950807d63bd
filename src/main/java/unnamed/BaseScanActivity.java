package unnamed;

import android.os.Bundle;

/**
 * Activity base with its own service bindings. Lookups that the activity's binder can't answer go
 * on to the application's. Subclasses fetch what they need in onInjectDependencies, which runs
 * at the start of onCreate, before the views exist.
 */
public abstract class BaseScanActivity extends BaseActivity implements ServiceLocatorOwner {
    public final ServiceLocator binder = new ServiceLocator(this);

    @Override
    public final ServiceLocator getServiceLocator() {
        return binder;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        onInjectDependencies(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    /** Called first in onCreate; subclasses look up their bindings in binder here. */
    protected void onInjectDependencies(Bundle savedInstanceState) {
    }
}
