// Stands in for protobuf-lite's Internal.ProtobufList under its rewritten name (c() is isModifiable).
package unnamed;

public interface dif<E> extends ProtoList<E> {

    boolean c();
}
