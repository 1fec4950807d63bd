/*
 * Single-method conversion from one object to another, used by the flag parsers and adapters.
 */
package unnamed;

public interface Converter {

    Object convert(Object request);
}
