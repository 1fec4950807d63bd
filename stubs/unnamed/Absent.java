// Stands in for Guava's Absent: the single empty Optional.
package unnamed;

public final class Absent extends OptionalValue {
    public static final Absent INSTANCE = new Absent();

    private Absent() {
        super(null);
    }
}
