// Stands in for protobuf-lite's GeneratedMessageLite.ExtendableBuilder.
package unnamed;

public class ExtendableProtoBuilder<M extends ExtendableProtoMessage, B extends ExtendableProtoBuilder>
        extends ProtoBuilder<M, B> {

    public ExtendableProtoBuilder(M defaultInstance) {
        super(defaultInstance);
    }

    public final B setExtension(ProtoExtension extension, Object value) {
        copyOnWrite();
        instance.checkExtension(extension);
        instance.putExtension(extension.key, value);
        return (B) this;
    }
}
