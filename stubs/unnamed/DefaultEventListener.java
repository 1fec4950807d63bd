// Stand-in for the default (no-op) listener of a clearcut log request.
package unnamed;

/** The default listener; it does nothing. */
public final class DefaultEventListener implements LogEventListener {
}
