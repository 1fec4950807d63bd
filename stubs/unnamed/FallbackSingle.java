// Stands in for the reactive-streams runtime, under the names the code uses: Single onErrorReturn.
package unnamed;

/** On error, sends valueSupplier's value for the error, or fallback when there is no supplier. */
public final class FallbackSingle extends RxSingle {
    public FallbackSingle(RxSingle source, RxConsumer valueSupplier, Object fallback) {
        super(source.mapResult(valueSupplier != null ? valueSupplier : error -> fallback));
    }
}
