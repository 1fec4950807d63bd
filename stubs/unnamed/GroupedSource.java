// Stands in for the reactive-streams runtime, under the names the code uses: a GroupedObservable.
package unnamed;

/** The values of one group, under the key they were grouped by. */
public abstract class GroupedSource extends RxObservable {
    public final Object key;

    protected GroupedSource(Object key) {
        this.key = key;
    }
}
