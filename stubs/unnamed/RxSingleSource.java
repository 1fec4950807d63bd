// Stands in for the reactive-streams runtime, under the names the code uses: a SingleSource.
package unnamed;

/** A source that sends one value (or an error). */
public interface RxSingleSource extends RxObservableSource {
}
