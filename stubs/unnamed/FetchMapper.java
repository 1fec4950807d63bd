// Stand-in for the Phenotype step after a fetch: it completes with the config package name.
package unnamed;

/** Maps a finished flag fetch to the name of the package it was for. */
public final class FetchMapper implements AsyncTransform {
    private final FlagFetch fetch;
    private final int kind;

    public FetchMapper(FlagFetch fetch, int kind) {
        this.fetch = fetch;
        this.kind = kind;
    }

    @Override
    public DataSource apply(Object fetched) {
        return AppUtils.immediateFuture(fetch.packageName);
    }
}
