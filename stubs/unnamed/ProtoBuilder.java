// Stands in for protobuf-lite's GeneratedMessageLite.Builder (also reached as Builder and dhs).
package unnamed;

/**
 * Builds a message copy-on-write: instance (also named message) is the message being built; once
 * built or frozen, the next copyOnWrite replaces it by a mutable copy before fields are written.
 */
public class ProtoBuilder<M extends ProtoMessage, B extends ProtoBuilder> {
    private final M defaultInstance;
    public M instance;
    public M message;

    public ProtoBuilder(M defaultInstance) {
        this.defaultInstance = defaultInstance;
        hold((M) defaultInstance.newMutableInstance());
    }

    /** Points every name of the built message at m. */
    void hold(M m) {
        instance = m;
        message = m;
    }

    public final void copyOnWrite() {
        if (!instance.isMutable()) {
            M copy = (M) defaultInstance.newMutableInstance();
            ProtoWire.copy(copy, instance);
            hold(copy);
        }
    }

    public final void ensureMutable() {
        copyOnWrite();
    }

    public final B mergeFrom(M other) {
        copyOnWrite();
        ProtoWire.merge(instance, other);
        return (B) this;
    }

    public final M build() {
        instance.makeImmutable();
        return instance;
    }
}
