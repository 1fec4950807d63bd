// Stands in for androidx activity's OnBackPressedDispatcherOwner, which the fragment host adapter implements.
package unnamed;

/** Owner of a back-press dispatcher (no member is reached here). */
public interface BackPressedDispatcherHolder {
}
