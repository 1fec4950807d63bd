// Stands in for the default mode constant of cpl's factory (an unidentified library) under a
// rewritten name.
package unnamed;

public final class cpm {
    public static final cpm a = new cpm();

    private cpm() {}
}
