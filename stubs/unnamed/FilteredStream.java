// Stands in for the reactive-streams runtime, under the names the code uses: Flowable filter.
package unnamed;

public final class FilteredStream extends RxStream {
    public FilteredStream(RxStream source, RxPredicate predicate) {
        super(source.filter(predicate));
    }
}
