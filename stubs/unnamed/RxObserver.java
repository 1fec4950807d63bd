// Stands in for the reactive-streams runtime, under the names the code uses: an Observer.
package unnamed;

/**
 * Receives onSubscribe once, then any number of onNext and at most one onError or onComplete. A
 * single-value source sends onNext then onComplete.
 */
public interface RxObserver {
    void onSubscribe(CardSubscription subscription);

    void onNext(Object value);

    void onError(Throwable error);

    void onComplete();
}
