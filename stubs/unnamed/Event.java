// Stands in for protobuf-lite's ByteString under another rewritten name: dhc, reached as Event.EMPTY.
package unnamed;

public final class Event extends dhc {

    private Event() {
        super(new byte[0]);
    }
}
