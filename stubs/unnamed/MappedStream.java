// Stands in for the reactive-streams runtime, under the names the code uses: Flowable map.
package unnamed;

public final class MappedStream extends RxStream {
    public MappedStream(RxStream source, RxConsumer mapper) {
        super(new MappedSource(source, mapper));
    }
}
