// Stands in for the reactive-streams runtime, under the names the code uses: a Predicate.
package unnamed;

public interface RxPredicate {
    boolean test(Object value) throws Exception;
}
