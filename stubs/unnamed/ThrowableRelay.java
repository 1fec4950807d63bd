// Stands in for a common-library class whose static field is read only to load it before a rethrow.
package unnamed;

public final class ThrowableRelay {
    public static int marker;

    private ThrowableRelay() {
    }
}
