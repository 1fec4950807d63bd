// Stand-in for the Phenotype flag value kinds.
package unnamed;

/** Kinds of flag values, in their sort order. */
public enum ValueKind {
    BOOLEAN, STRING, LONG, DOUBLE;

    public static ValueKind kindOf(Object value) {
        if (value instanceof Boolean) {
            return BOOLEAN;
        }
        if (value instanceof String) {
            return STRING;
        }
        if (value instanceof Long) {
            return LONG;
        }
        if (value instanceof Double) {
            return DOUBLE;
        }
        throw new IllegalArgumentException("Not a flag value: " + value);
    }
}
