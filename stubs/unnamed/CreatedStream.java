// Stands in for the reactive-streams runtime, under the names the code uses: Flowable.create.
package unnamed;

/** Hands each subscriber's emitter to source, which pushes values into it. */
public final class CreatedStream extends RxStream {
    public CreatedStream(RxEmitterSource source, BackpressureMode mode) {
        super(observer -> {
            Relay emitter = start(observer);
            try {
                source.subscribe(emitter);
            } catch (Throwable error) {
                emitter.fail(error);
            }
        });
        RxPreconditions.requireNonNull(mode, "mode is null");
    }
}
