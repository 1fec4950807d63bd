package unnamed;

/**
 * Generated factory of a library service (see GeneratedFactory).
 */
public final class LocaleDelegate extends GeneratedFactory {
    public LocaleDelegate(BaseProvider a) {
        super(0, a);
    }
}
