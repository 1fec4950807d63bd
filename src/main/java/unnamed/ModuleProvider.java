package unnamed;

/**
 * Generated factory of the visual-element binding factory that activities log under.
 */
public final class ModuleProvider extends GeneratedFactory {
    public ModuleProvider(BaseProvider a, BaseProvider b, BaseProvider c, BaseProvider d,
            BaseProvider e, BaseProvider f, BaseProvider g, BaseProvider h, BaseProvider i,
            BaseProvider j, BaseProvider k) {
        super(0, a, b, c, d, e, f, g, h, i, j, k);
    }

    /** The stand-in binding factory needs none of the logging client's inputs. */
    @Override
    public Object get() {
        return new BindingFactory();
    }
}
