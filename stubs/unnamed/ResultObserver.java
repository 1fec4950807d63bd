// Stand-in for the logging-result observer binding of the analytics library.
package unnamed;

/** Observes the results of logging requests. */
public interface ResultObserver {
}
