// Stand-in for the listener of a clearcut log request.
package unnamed;

/** Listens to a log request. */
public interface LogEventListener {
}
