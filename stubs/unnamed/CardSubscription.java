// Stands in for the reactive-streams runtime, under the names the code uses: a Disposable.
package unnamed;

/** A handle on a running subscription or task; once disposed it delivers nothing more. */
public interface CardSubscription {
    void dispose();

    boolean isDisposed();
}
