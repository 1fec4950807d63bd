// Stands in for the reactive-streams runtime: the Predicate under its rewritten name (a = test).
package unnamed;

public interface dvf extends RxPredicate {
    boolean a(Object value);

    @Override
    default boolean test(Object value) {
        return a(value);
    }
}
