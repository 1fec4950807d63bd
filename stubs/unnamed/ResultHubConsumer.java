// Stand-in for a multibinding interface of the analytics library's result hub.
package unnamed;

/** Consumer side of the {@link ResultHub}. */
public interface ResultHubConsumer {
}
