// Stands in for protobuf-lite's Parser, returned by each message's parser().
package unnamed;

public interface Parser<T> {
}
