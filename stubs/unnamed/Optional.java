// Stands in for Guava's Optional: a value that may be absent. Instances are OptionalValue (or its
// absent singleton Absent.INSTANCE), so they fit both names the code uses.
package unnamed;

public abstract class Optional {
    private final Object value;

    Optional(Object value) {
        this.value = value;
    }

    /** A present optional; a null value throws. */
    public static OptionalValue of(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return new OptionalValue(value);
    }

    /** Present for a non-null value, otherwise absent. */
    public static OptionalValue fromNullable(Object value) {
        return value == null ? Absent.INSTANCE : new OptionalValue(value);
    }

    public static OptionalValue ofNullable(Object value) {
        return fromNullable(value);
    }

    public boolean isPresent() {
        return value != null;
    }

    public Object get() {
        if (value == null) {
            throw new IllegalStateException("Optional.get() cannot be called on an absent value");
        }
        return value;
    }

    /** The value if present, otherwise defaultValue, which must not be null. */
    public Object or(Object defaultValue) {
        if (defaultValue == null) {
            throw new NullPointerException("use Optional.orNull() instead of Optional.or(null)");
        }
        return value != null ? value : defaultValue;
    }
}
