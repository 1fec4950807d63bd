// Stand-in for a multibinding interface of the analytics library's event registry.
package unnamed;

/** Exposes the {@link ResultRegistry}. */
public interface ResultsProvider {
}
