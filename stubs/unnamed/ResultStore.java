// Stand-in for the persistent store of logging results of the analytics library.
package unnamed;

/** Store of logging results. */
public interface ResultStore {
}
