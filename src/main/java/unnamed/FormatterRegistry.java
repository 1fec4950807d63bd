package unnamed;

/**
 * Generated factory of a library service (see GeneratedFactory).
 */
public final class FormatterRegistry extends GeneratedFactory {
    public FormatterRegistry(BaseProvider a) {
        super(0, a);
    }
}
