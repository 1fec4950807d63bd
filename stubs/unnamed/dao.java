// Stands in for Guava's ImmediateFuture: a future already done with a value; a is the null one.
package unnamed;

public class dao extends cze {
    public static final dao a = new dao(null);

    public dao(Object value) {
        set(value);
    }
}
