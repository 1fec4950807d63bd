// Stands in for the reactive-streams runtime, under the names the code uses: a BiFunction.
package unnamed;

/** Combines two values into one (combineLatest, zip). */
public interface RxBiFunction {
    Object apply(Object first, Object second) throws Exception;
}
