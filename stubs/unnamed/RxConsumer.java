// Stands in for the reactive-streams runtime, under the names the code uses: a Function.
package unnamed;

/** Maps one value to another; used by the operators and as a plugin hook. */
public interface RxConsumer {
    Object apply(Object value) throws Exception;
}
