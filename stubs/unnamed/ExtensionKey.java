// Stands in for protobuf-lite's GeneratedMessageLite.ExtensionDescriptor: an extension's field number.
package unnamed;

public final class ExtensionKey {
    final int number;
    final FieldType type;

    ExtensionKey(int number, FieldType type) {
        this.number = number;
        this.type = type;
    }
}
