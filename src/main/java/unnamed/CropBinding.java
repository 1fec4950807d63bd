package unnamed;

/**
 * Generated factory of a library service (see GeneratedFactory).
 */
public final class CropBinding extends GeneratedFactory {
    public CropBinding(BaseProvider a, BaseProvider b, BaseProvider c) {
        super(0, a, b, c);
    }
}
