// Stand-in for the Android system-property reader of the common libraries: reads the JVM's
// properties, where no debug property is set.
package unnamed;

/** Reads a system property; "" when it is not set. */
public final class SystemPropertyReader {
    public static String get(String key) {
        return System.getProperty(key, "");
    }
}
