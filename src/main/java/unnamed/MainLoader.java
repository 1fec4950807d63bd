/*
 * Passes its thirteen providers, in the given order, to GeneratedFactory as kind 0; that class
 * decides what to build from them.
 */
package unnamed;

/**
 * Generated factory of a library service (see GeneratedFactory).
 */
public final class MainLoader extends GeneratedFactory {
    public MainLoader(BaseProvider a, BaseProvider b, BaseProvider c, BaseProvider d,
            BaseProvider e, BaseProvider f, BaseProvider g, BaseProvider h, BaseProvider i,
            BaseProvider j, BaseProvider k, BaseProvider l, BaseProvider m) {
        super(0, a, b, c, d, e, f, g, h, i, j, k, l, m);
    }
}
