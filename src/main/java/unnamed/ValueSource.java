package unnamed;

/**
 * A multibound source of one value.
 */
public class ValueSource {
    public final Object value;

    public ValueSource(Object value) {
        this.value = value;
    }
}
