// Stands in for protobuf-lite's Parser under its rewritten name.
package unnamed;

public interface djj<T> extends Parser<T> {
}
