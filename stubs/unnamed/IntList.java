// Stands in for protobuf-lite's Internal.IntList: the list of a repeated int field.
package unnamed;

public interface IntList extends ProtoList<Integer> {

    void addInt(int value);

    int getInt(int index);
}
