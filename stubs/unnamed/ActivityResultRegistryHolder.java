// Stands in for androidx activity's ActivityResultRegistryOwner, which the fragment host adapter implements.
package unnamed;

/** Owner of an activity-result registry (no member is reached here). */
public interface ActivityResultRegistryHolder {
}
