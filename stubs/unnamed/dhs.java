// Stands in for protobuf-lite's GeneratedMessageLite.Builder under its rewritten short names.
package unnamed;

/** The builder of dhx messages: b is the message being built, m() copies on write, j() builds. */
public class dhs<M extends dhx, B extends dhs> extends Builder<M, B> {
    public M b;

    public dhs(M defaultInstance) {
        super(defaultInstance);
    }

    @Override
    void hold(M m) {
        super.hold(m);
        b = m;
    }

    public final void m() {
        copyOnWrite();
    }

    public final M j() {
        return build();
    }
}
