// Stands in for Guava's Optional under another rewritten name (see Optional).
package unnamed;

public class OptionalValue extends Optional {
    OptionalValue(Object value) {
        super(value);
    }
}
