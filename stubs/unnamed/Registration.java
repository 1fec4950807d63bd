// Stand-in for a Phenotype flag-package registration: refresh re-reads the stand-in flag store.
package unnamed;

/** A registered flag package, refreshed when its config package changes. */
public final class Registration {
    public static final Handle defaultHandle = new Handle();
    private final ConfigStore store;

    public Registration(ConfigStore store) {
        this.store = store;
    }

    /** Flags of the package read their values from the store again on their next read. */
    public void refresh() {
        store.reload();
    }
}
