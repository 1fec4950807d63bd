// Stand-in for the Phenotype flag config cache; it is filled lazily by its initializer.
package unnamed;

/** Cache of flag configs, created with the task that fills it. */
public final class ConfigCache {
    public final Object initializer;

    public ConfigCache(Object initializer) {
        this.initializer = initializer;
    }
}
