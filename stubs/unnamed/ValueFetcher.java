// Stand-in for the Phenotype fallback when the stored config name cannot be loaded.
package unnamed;

/** Supplies the config name when loading it failed: none is stored here, so "". */
public final class ValueFetcher implements cqq {
    public final String key;
    public final int kind;

    public ValueFetcher(String key, int kind) {
        this.key = key;
        this.kind = kind;
    }

    @Override
    public Object apply(Object failure) {
        return "";
    }
}
