// Stands in for the reactive-streams runtime, under the names the code uses: Functions.toFunction.
package unnamed;

public final class FunctionAdapters {
    private FunctionAdapters() {
    }

    /** A zipper over an Object[] of two values, which calls combiner with them. */
    public static RxConsumer wrap(RxBiFunction combiner) {
        return values -> {
            Object[] pair = (Object[]) values;
            if (pair.length != 2) {
                throw new IllegalArgumentException("Array of size 2 expected but got " + pair.length);
            }
            return combiner.apply(pair[0], pair[1]);
        };
    }
}
