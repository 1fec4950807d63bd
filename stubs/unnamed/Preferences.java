// Stand-in for the optional preferences binding of the analytics library.
package unnamed;

/** Optional preferences of the logging registry. */
public interface Preferences {
}
