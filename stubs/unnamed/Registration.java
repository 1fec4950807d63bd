// Stand-in for a Phenotype flag-package registration; there is no server to refresh from here.
package unnamed;

/** A registered flag package, refreshed when its config package changes. */
public final class Registration {
    public static final Handle defaultHandle = new Handle();

    public void refresh() {
    }
}
