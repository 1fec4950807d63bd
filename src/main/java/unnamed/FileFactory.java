package unnamed;

/**
 * Generated factory of a library service (see GeneratedFactory).
 */
public final class FileFactory extends GeneratedFactory {
    public FileFactory(BaseProvider a, BaseProvider b, BaseProvider c) {
        super(0, a, b, c);
    }
}
