// Stands in for protobuf-lite's GeneratedMessageLite.Builder: ProtoBuilder under the name most messages use.
package unnamed;

public class Builder<M extends ProtoMessage, B extends ProtoBuilder> extends ProtoBuilder<M, B> {

    public Builder(M defaultInstance) {
        super(defaultInstance);
    }
}
