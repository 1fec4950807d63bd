// Stand-in for the Primes metric defaults.
package unnamed;

/** The table of Primes metric defaults. */
public final class MetricDefaults {
    public static final DefaultsTable DEFAULTS = new DefaultsTable();
}
