// Stand-in for the entry-point type under which the app component hands out the performance
// telemetry (Primes) client.
package unnamed;

/** The telemetry entry point; see {@link Primes}. */
public abstract class AssetLoader {
}
