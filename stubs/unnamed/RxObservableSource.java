// Stands in for the reactive-streams runtime, under the names the code uses: an ObservableSource.
package unnamed;

/** Anything an RxObserver can subscribe to. */
public interface RxObservableSource {
    void subscribe(RxObserver observer);
}
