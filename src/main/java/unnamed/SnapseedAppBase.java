/*
 * Adds a lazily built component to the base application. getComponent returns lazyLoader's value,
 * and onCreate forces it once, guarded by initialized, before the base onCreate runs its setup.
 */
package unnamed;

import com.google.android.apps.snapseed.application.SnapseedApplication;

public class SnapseedAppBase extends CoreApplication implements ComponentProvider {
  private final LazyLoader lazyLoader;
  private boolean initialized = false;

  public SnapseedAppBase() {
    this.lazyLoader = new LazyLoader(new ButtonHolder(this));
  }

  @Override
  public final Object getComponent() {
    return lazyLoader.get();
  }

  @Override
  public final void onCreate() {
    if (!initialized) {
      initialized = true;
      // Builds the component before the application starts
      getComponent();
      SnapseedApplication application = (SnapseedApplication) this;
    }
    super.onCreate();
  }

}
