// Stand-in for the static state of the Phenotype flag client.
package unnamed;

/** Whether a context was set, and the logger of flag reads. */
public final class PhenotypeState {
    public static volatile boolean contextSet;
    public static volatile DefaultLogger logger;

    public static void reset() {
        contextSet = false;
        logger = null;
    }
}
