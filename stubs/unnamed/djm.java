// Stands in for protobuf-lite's empty unknown-field set, which message constructors read as djm.b.
package unnamed;

public final class djm {
    public static final djm b = new djm();

    private djm() {
    }
}
