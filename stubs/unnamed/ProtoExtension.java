// Stands in for protobuf-lite's GeneratedMessageLite.GeneratedExtension.
package unnamed;

/** A message-typed extension field of containingDefault's message type. */
public final class ProtoExtension {
    public final ExtensionKey key;
    public final Object defaultValue;
    final ProtoMessage containingDefault;
    final ProtoMessage messageDefault;

    ProtoExtension(ProtoMessage containingDefault, Object defaultValue, ProtoMessage messageDefault,
            ExtensionKey key) {
        this.containingDefault = containingDefault;
        this.defaultValue = defaultValue;
        this.messageDefault = messageDefault;
        this.key = key;
    }

    /** Message values are stored as they are. */
    public Object fromStoredValue(Object value) {
        return value;
    }
}
