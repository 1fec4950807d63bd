// Stands in for protobuf-lite's AbstractMessageLite: the serialisable base of every message.
package unnamed;

public abstract class ProtoMessageBase {

    /** The message in protobuf wire format, as ProtoWire writes it. */
    public byte[] toByteArray() {
        return ProtoWire.write((ProtoMessage) this);
    }
}
