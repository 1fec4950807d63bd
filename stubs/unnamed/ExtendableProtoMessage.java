// Stands in for protobuf-lite's GeneratedMessageLite.ExtendableMessage.
package unnamed;

public abstract class ExtendableProtoMessage<M extends ExtendableProtoMessage<M, B>,
        B extends ExtendableProtoBuilder> extends ProtoMessage<M, B> {
    public FieldSet extensionFields = FieldSet.EMPTY;

    /** Throws IllegalArgumentException when extension belongs to another message type. */
    public final void checkExtension(ProtoExtension extension) {
        if (extension.containingDefault != dispatch(6, null)) {
            throw new IllegalArgumentException("This extension is for a different message type.");
        }
    }

    final void putExtension(ExtensionKey key, Object value) {
        if (extensionFields.isFrozen()) {
            extensionFields = extensionFields.copy();
        }
        extensionFields.setField(key, value);
    }
}
