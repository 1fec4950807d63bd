// Stands in for the reactive-streams runtime, under the names the code uses: the "request everything"
// onSubscribe consumer of a subscriber.
package unnamed;

/** Streams here push without demand accounting, so an unbounded request needs no call. */
public final class RequestMaxConsumer implements Consumer {
    public static final RequestMaxConsumer INSTANCE = new RequestMaxConsumer();

    private RequestMaxConsumer() {
    }

    @Override
    public void accept(Object subscription) {
    }
}
