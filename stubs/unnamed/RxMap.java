// Stands in for the reactive-streams runtime, under the names the code uses: Single flatMapMaybe.
package unnamed;

/** Continues with the RxMaybe that mapper returns for the single's value. */
public final class RxMap extends RxMaybe {
    public RxMap(RxSingle source, RxConsumer mapper) {
        super(source.merge(mapper));
    }
}
