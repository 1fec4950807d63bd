// Stands in for androidx core's OnTrimMemoryProvider, which the fragment host adapter implements.
package unnamed;

/** A source of trim-memory callbacks (no member is reached here). */
public interface TrimMemorySource {
}
