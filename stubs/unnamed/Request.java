// Stand-in for the config of a clearcut log request.
package unnamed;

/** A log request config: its code and payload source. */
public final class Request {
    public final int code;
    public final Object source;

    public Request(int code, Object source) {
        this.code = code;
        this.source = source;
    }
}
