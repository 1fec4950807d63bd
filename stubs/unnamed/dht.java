// Stands in for protobuf-lite's DefaultInstanceBasedParser under its rewritten name.
package unnamed;

public final class dht<T extends ProtoMessage> extends ProtoDefaultParser<T> implements djj<T> {

    public dht(T defaultInstance) {
        super(defaultInstance);
    }
}
