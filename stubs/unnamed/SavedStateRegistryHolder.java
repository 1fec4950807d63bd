// Stands in for androidx savedstate's SavedStateRegistryOwner (a lifecycle owner).
package unnamed;

/** Owner of a lifecycle whose saved state the host keeps. */
public interface SavedStateRegistryHolder {
    SavedStateHolder getLifecycle();
}
