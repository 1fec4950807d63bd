// Stands in for the reactive-streams runtime, under the names the code uses: Flowable flatMap.
package unnamed;

/** Maps each value to a source; all of them run at once and their values are merged. */
public final class FlatMappedStream extends RxStream {
    public FlatMappedStream(RxStream source, RxConsumer mapper) {
        super(source.merge(mapper));
    }
}
