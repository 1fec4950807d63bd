// Stands in for protobuf-lite's Internal.ProtobufList under another rewritten name.
package unnamed;

public interface die<E> extends ProtoList<E> {
}
