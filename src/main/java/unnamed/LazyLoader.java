package unnamed;

import android.content.Context;

/**
 * Builds the application's component on the first call of get() and keeps it.
 */
public final class LazyLoader {
    /** Holds the application the component is built for. */
    private final ButtonHolder componentSupplier;
    private volatile Object component;

    public LazyLoader(ButtonHolder componentSupplier) {
        this.componentSupplier = componentSupplier;
    }

    public Object get() {
        if (component == null) {
            synchronized (this) {
                if (component == null) {
                    Context application = (Context) componentSupplier.owner;
                    component = new AppComponent(new IntroTracker(application));
                }
            }
        }
        return component;
    }
}
