// Stands in for an unidentified library's lookup result under a rewritten name; it keeps the
// source text it was made from. Only AppUtils.lookupSource makes one, and nothing calls that.
package unnamed;

public final class cpl {
    public final String source;
    public final Object mode;

    cpl(String source, Object mode) {
        this.source = source;
        this.mode = mode;
    }
}
