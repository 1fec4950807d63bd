// Stands in for androidx core's OnMultiWindowModeChangedProvider, which the fragment host adapter implements.
package unnamed;

/** A source of multi-window mode changes (no member is reached here). */
public interface MultiWindowModeSource {
}
