// Stands in for protobuf-lite's DefaultInstanceBasedParser: parses into copies of a default instance.
package unnamed;

public class ProtoDefaultParser<T extends ProtoMessage> implements Parser<T> {
    final T defaultInstance;

    public ProtoDefaultParser(T defaultInstance) {
        this.defaultInstance = defaultInstance;
    }
}
