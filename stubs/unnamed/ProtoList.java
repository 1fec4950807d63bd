// Stands in for protobuf-lite's Internal.ProtobufList: the list of a repeated field.
package unnamed;

import java.util.List;

public interface ProtoList<E> extends List<E> {

    boolean isModifiable();

    void makeImmutable();
}
