// Stands in for protobuf-lite's GeneratedMessageLite, under the readable names the code uses.
package unnamed;

/**
 * Base of every message. The schema strings in the message info are empty, so ProtoWire reads the
 * message's declared fields instead. dispatch op codes: 1 memoized is-initialized, 2 set it,
 * 3 message info, 4 new instance, 5 new builder, 6 default instance, 7 parser.
 */
public abstract class ProtoMessage<M extends ProtoMessage<M, B>, B extends ProtoBuilder>
        extends ProtoMessageBase {

    private boolean mutable = true;

    /** Marks instance as the immutable default of type, which parsing starts from. */
    public static void registerDefaultInstance(Class<?> type, ProtoMessage instance) {
        instance.mutable = false;
        ProtoWire.registerDefault(type, instance);
    }

    public static void register(Class<?> type, ProtoMessage instance) {
        registerDefaultInstance(type, instance);
    }

    /** The info objects name the element classes of message lists, in field order. */
    public static Object newMessageInfo(ProtoMessage defaultInstance, String info, Object[] objects) {
        return objects != null ? objects : new Object[0];
    }

    public static <T extends ProtoMessage> T parsePartialFrom(T defaultInstance, byte[] bytes,
            int offset, int length, ExtensionRegistry registry) throws InvalidProtocolException {
        return ProtoWire.parse(defaultInstance, bytes, offset, length);
    }

    /** As parsePartialFrom, for callers that declare nothing: bad bytes throw IllegalArgumentException. */
    public static <T extends ProtoMessage> T parseFrom(T defaultInstance, byte[] bytes, int offset,
            int length, ExtensionRegistry registry) {
        try {
            return checkInitialized(parsePartialFrom(defaultInstance, bytes, offset, length, registry));
        } catch (InvalidProtocolException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static <T extends ProtoMessage> T checkInitialized(T message) {
        if (message != null && !message.isInitialized()) {
            throw new IllegalStateException("Message was missing required fields");
        }
        return message;
    }

    /** A modifiable copy of a repeated field, of the same list kind. */
    public static <L extends ProtoList> L mutableCopy(L list) {
        return list instanceof IntList ? (L) new dhy(list) : (L) new ProtoArrayList(list);
    }

    public static ProtoExtension newExtension(ProtoMessage containingDefault, Object defaultValue,
            ProtoMessage messageDefault, int number, FieldType type) {
        ProtoExtension extension = new ProtoExtension(containingDefault, defaultValue, messageDefault,
                new ExtensionKey(number, type));
        ProtoWire.registerExtension(extension);
        return extension;
    }

    protected Object dispatch(int op, Object arg) {
        return dynamicMethod(op, arg);
    }

    /** Overridden by the messages that do not override dispatch. */
    protected Object dynamicMethod(int op, Object arg) {
        throw new UnsupportedOperationException("op " + op);
    }

    public final Object dispatch(int op) {
        return dispatch(op, null);
    }

    public final Object dynamicMethod(int op) {
        return dispatch(op, null);
    }

    public final Object callDynamicMethod(int op) {
        return dispatch(op, null);
    }

    public final Object invoke(int op) {
        return dispatch(op, null);
    }

    public final boolean isMutable() {
        return mutable;
    }

    public final B createBuilder() {
        return (B) dispatch(5, null);
    }

    public final B newBuilder() {
        return createBuilder();
    }

    final M newMutableInstance() {
        return (M) dispatch(4, null);
    }

    /** Freezes this message with its lists and nested messages; builders then copy on write. */
    final void makeImmutable() {
        if (mutable) {
            mutable = false;
            ProtoWire.freezeFields(this);
        }
    }

    /** No field is required here, so only a memoized 0 from op 1 counts as uninitialized. */
    final boolean isInitialized() {
        Object memo = dispatch(1, null);
        if (memo instanceof Byte && (Byte) memo == 0) {
            return false;
        }
        if (memo instanceof Byte && (Byte) memo != 1) {
            dispatch(2, this);
        }
        return true;
    }

    @Override
    public boolean equals(Object other) {
        return ProtoWire.equal(this, other);
    }

    @Override
    public int hashCode() {
        return ProtoWire.hash(this);
    }
}
