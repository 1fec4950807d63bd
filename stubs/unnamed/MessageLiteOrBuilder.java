// Stands in for protobuf-lite's MessageLiteOrBuilder, implemented by every message.
package unnamed;

public interface MessageLiteOrBuilder {
}
