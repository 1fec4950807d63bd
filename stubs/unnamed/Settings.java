// Stand-in for the optional settings binding of the analytics library.
package unnamed;

/** Optional settings of the logging registry. */
public interface Settings {
}
