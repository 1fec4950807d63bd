package unnamed;

/** An activity that hands its permission results to the callbacks registered with it. */
public interface PermissionHost {
    ActivityObservers getPermissionCallbacks();
}
