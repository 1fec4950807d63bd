// Stands in for the reactive-streams runtime, under the names the code uses: a PublishSubject.
package unnamed;

/** Sends each value to the subscribers of the moment; keeps nothing for later ones. */
public final class EventSubject extends RxSubject {
    private EventSubject() {
    }

    public static EventSubject create() {
        return new EventSubject();
    }
}
