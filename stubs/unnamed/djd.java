// Stands in for protobuf-lite's MessageLiteOrBuilder under its rewritten name.
package unnamed;

public interface djd extends MessageLiteOrBuilder {
}
