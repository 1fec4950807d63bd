// Stands in for protobuf-lite's ProtobufArrayList under its rewritten name; b is the empty list.
package unnamed;

public final class dit extends ProtoArrayList<Object> {
    public static final dit b = new dit();

    static {
        b.makeImmutable();
    }

    private dit() {
    }
}
