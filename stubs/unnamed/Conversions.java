// Stand-in for the Phenotype default value conversion of non-proto flags.
package unnamed;

/** Converts a stored flag value; plain values are used as they are. */
public final class Conversions {
    public static Object apply(Object value) {
        return value;
    }
}
