// Stand-in for a multibound entry of the analytics library's result set.
package unnamed;

/** One multibound entry collected into the {@link ResultSet}. */
public interface ResultEntry {
}
