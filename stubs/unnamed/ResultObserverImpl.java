// Stand-in for the default logging-result observer of the analytics library; observes nothing.
package unnamed;

/** The default {@link ResultObserver}. */
public final class ResultObserverImpl implements ResultObserver {
}
