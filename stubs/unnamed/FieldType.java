// Stands in for protobuf-lite's WireFormat.FieldType, as far as extensions use it.
package unnamed;

public enum FieldType {
    MESSAGE
}
