// Stand-in for the Phenotype flag-read logger; it logs nothing.
package unnamed;

/** Logger of flag reads. */
public final class DefaultLogger {
}
