// Stands in for Guava's immediate void future: already done with null.
package unnamed;

public final class dam extends dao {
    public static final dam a = new dam();

    public dam() {
        super(null);
    }
}
