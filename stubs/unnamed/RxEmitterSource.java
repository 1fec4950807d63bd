// Stands in for the reactive-streams runtime, under the names the code uses: a FlowableOnSubscribe.
package unnamed;

/**
 * Pushes values into the emitter it is given. The emitter is also a CardSubscription: once the
 * subscriber has disposed it, isDisposed is true and anything emitted is dropped.
 */
public interface RxEmitterSource {
    void subscribe(RxObserver emitter) throws Exception;
}
