// Stands in for the factory of cpl (an unidentified library lookup) under a rewritten name.
package unnamed;

public final class cqe {
    private cqe() {}

    public static cpl f(String source, Object mode, boolean strict) {
        source.getClass();
        return new cpl(source, mode);
    }
}
