// Stand-in for the Primes metric defaults table configuration; it configures nothing here.
package unnamed;

/** Primes metric defaults table configuration. */
public final class DefaultsTable {
}
