// Stand-in for an event sent through the clearcut logging client.
package unnamed;

/** An event to send: its category (1 send, 2 send empty, 3 keep) and payload. */
public final class LogEvent {
    public int category;
    public byte[] payload;
}
