// Stand-in for a multibinding interface of the analytics library's result hub.
package unnamed;

/** Provider side of the {@link ResultHub}. */
public interface ResultHubProvider {
}
