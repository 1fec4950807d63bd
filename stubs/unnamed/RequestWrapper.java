// Stand-in for the Primes wrapper of a logging request config.
package unnamed;

/** Telemetry config for a logging request. */
public final class RequestWrapper {
    public final Request request;

    public RequestWrapper(Request request) {
        this.request = request;
    }
}
