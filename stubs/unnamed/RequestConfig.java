// Stand-in for the send config of a clearcut log event.
package unnamed;

/** How an event is sent: the request, its event source and kind. */
public final class RequestConfig {
    public Request request;
    public Object eventSource;
    public int kind;
}
