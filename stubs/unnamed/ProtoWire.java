// Part of the protobuf-lite stand-in: the wire codec that replaces the generated schemas.
package unnamed;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A message's schema is its class's declared instance fields in declaration order, numbered from
 * 1; fields named memoized* are runtime state and left out. ints, longs, booleans and enums are
 * varints, floats fixed32, doubles fixed64, Strings, bytes and messages length-delimited, and a
 * list is one entry per element. A field equal to the default instance's is not written. The
 * element class of a list that is not an IntList is the next message class in the message info
 * objects; without one it follows the values (and the wire type when parsing: varint Integer or
 * Long, fixed32 Float, fixed64 Double, length-delimited String). Unknown fields are skipped.
 */
final class ProtoWire {
    private static final int VARINT = 0, FIXED64 = 1, DELIMITED = 2, START_GROUP = 3,
            END_GROUP = 4, FIXED32 = 5;
    private static final int MAX_DEPTH = 100;
    /** readAs results: SKIP when nothing was read, DROP when a value was read but is unusable. */
    private static final Object SKIP = new Object();
    private static final Object DROP = new Object();
    private static final Map<Class<?>, ProtoMessage> DEFAULTS = new ConcurrentHashMap<>();
    private static final Map<Class<?>, Slot[]> SCHEMAS = new ConcurrentHashMap<>();
    private static final Map<Class<?>, Map<Integer, ProtoExtension>> EXTENSIONS =
            new ConcurrentHashMap<>();

    /** One numbered field; for a list, its element class (int.class for IntLists, or null). */
    private static final class Slot {
        final Field field;
        final int number;
        final Class<?> element;

        Slot(Field field, int number, Class<?> element) {
            this.field = field;
            this.number = number;
            this.element = element;
        }

        Object get(Object message) {
            try {
                return field.get(message);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }

        void set(Object message, Object value) {
            try {
                field.set(message, value);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private ProtoWire() {
    }

    static void registerDefault(Class<?> type, ProtoMessage instance) {
        DEFAULTS.put(type, instance);
    }

    static void registerExtension(ProtoExtension extension) {
        EXTENSIONS.computeIfAbsent(extension.containingDefault.getClass(), k -> new ConcurrentHashMap<>())
                .put(extension.key.number, extension);
    }

    static ProtoMessage defaultInstance(Class<?> type) {
        ProtoMessage found = DEFAULTS.get(type);
        if (found == null) {
            try {
                Class.forName(type.getName(), true, type.getClassLoader());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
            found = DEFAULTS.get(type);
        }
        if (found == null) {
            throw new IllegalStateException("No default instance for " + type.getName());
        }
        return found;
    }

    private static Slot[] schema(Class<?> type) {
        Slot[] slots = SCHEMAS.get(type);
        if (slots == null) {
            Object info = defaultInstance(type).dispatch(3, null);
            List<Class<?>> hints = new ArrayList<>();
            if (info instanceof Object[]) {
                for (Object o : (Object[]) info) {
                    if (o instanceof Class && ProtoMessage.class.isAssignableFrom((Class<?>) o)) {
                        hints.add((Class<?>) o);
                    }
                }
            }
            Iterator<Class<?>> nextHint = hints.iterator();
            List<Slot> list = new ArrayList<>();
            for (Field f : type.getDeclaredFields()) {
                int mods = f.getModifiers();
                if (Modifier.isStatic(mods) || Modifier.isTransient(mods) || f.isSynthetic()
                        || f.getName().startsWith("memoized")) {
                    continue;
                }
                f.setAccessible(true);
                Class<?> element = null;
                if (IntList.class.isAssignableFrom(f.getType())) {
                    element = int.class;
                } else if (List.class.isAssignableFrom(f.getType()) && nextHint.hasNext()) {
                    element = nextHint.next();
                }
                list.add(new Slot(f, list.size() + 1, element));
            }
            slots = list.toArray(new Slot[0]);
            SCHEMAS.put(type, slots);
        }
        return slots;
    }

    // ---- writing

    static byte[] write(ProtoMessage message) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ProtoMessage defaults = defaultInstance(message.getClass());
        for (Slot slot : schema(message.getClass())) {
            Object value = slot.get(message);
            if (value instanceof List) {
                // Every element gets its own tag here, an IntList included. Protobuf-lite writes a
                // field declared packed (the proto3 default for repeated scalars) as one delimited
                // run, so the bytes differ, though both forms parse.
                for (Object element : (List<?>) value) {
                    writeValue(out, slot.number, element);
                }
            } else if (!Objects.deepEquals(value, slot.get(defaults))) {
                writeValue(out, slot.number, value);
            }
        }
        if (message instanceof ExtendableProtoMessage) {
            for (Map.Entry<ExtensionKey, Object> e
                    : ((ExtendableProtoMessage) message).extensionFields.sortedEntries()) {
                writeValue(out, e.getKey().number, e.getValue());
            }
        }
        return out.toByteArray();
    }

    private static void writeValue(ByteArrayOutputStream out, int number, Object value) {
        if (value instanceof Integer || value instanceof Long || value instanceof Boolean
                || value instanceof Enum) {
            // Every int and long is a plain varint here. Protobuf-lite writes sint fields
            // zigzag-encoded, and fixed32, fixed64 and sfixed fields as fixed-width values. Those
            // fields therefore get other bytes here and, when read back, arrive with a wire type
            // this codec skips.
            tag(out, number, VARINT);
            varint(out, value instanceof Integer ? (Integer) value
                    : value instanceof Long ? (Long) value
                    : value instanceof Boolean ? ((Boolean) value ? 1 : 0)
                    : enumNumber((Enum<?>) value));
        } else if (value instanceof Float) {
            tag(out, number, FIXED32);
            fixed(out, Float.floatToRawIntBits((Float) value), 4);
        } else if (value instanceof Double) {
            tag(out, number, FIXED64);
            fixed(out, Double.doubleToRawLongBits((Double) value), 8);
        } else if (value instanceof String || value instanceof dhc || value instanceof byte[]
                || value instanceof ProtoMessage) {
            byte[] bytes = value instanceof String
                    ? ((String) value).getBytes(StandardCharsets.UTF_8)
                    : value instanceof dhc ? ((dhc) value).toByteArray()
                    : value instanceof byte[] ? (byte[]) value
                    : write((ProtoMessage) value);
            tag(out, number, DELIMITED);
            varint(out, bytes.length);
            out.write(bytes, 0, bytes.length);
        }
    }

    private static void tag(ByteArrayOutputStream out, int number, int wireType) {
        varint(out, ((long) number << 3) | wireType);
    }

    private static void varint(ByteArrayOutputStream out, long value) {
        while ((value & ~0x7FL) != 0) {
            out.write((int) ((value & 0x7F) | 0x80));
            value >>>= 7;
        }
        out.write((int) value);
    }

    private static void fixed(ByteArrayOutputStream out, long value, int size) {
        for (int i = 0; i < size; i++) {
            out.write((int) (value >>> (8 * i)) & 0xFF);
        }
    }

    private static int enumNumber(Enum<?> value) {
        try {
            Field number = value.getDeclaringClass().getField("number");
            return number.getInt(value);
        } catch (ReflectiveOperationException e) {
            return value.ordinal();
        }
    }

    // ---- parsing

    /** Reads bytes within a limit; any read past it means the message was cut short. */
    private static final class Reader {
        final byte[] bytes;
        int pos;
        int limit;

        Reader(byte[] bytes, int pos, int limit) {
            this.bytes = bytes;
            this.pos = pos;
            this.limit = limit;
        }

        int readByte() throws InvalidProtocolException {
            if (pos >= limit) {
                throw new InvalidProtocolException("Message ended in the middle of a field");
            }
            return bytes[pos++] & 0xFF;
        }

        long varint() throws InvalidProtocolException {
            long value = 0;
            for (int shift = 0; shift < 64; shift += 7) {
                int b = readByte();
                value |= (long) (b & 0x7F) << shift;
                if ((b & 0x80) == 0) {
                    return value;
                }
            }
            throw new InvalidProtocolException("Malformed varint");
        }

        long fixed(int size) throws InvalidProtocolException {
            long value = 0;
            for (int i = 0; i < size; i++) {
                value |= (long) readByte() << (8 * i);
            }
            return value;
        }

        /** Reads a length and returns where the delimited value ends. */
        int delimitedEnd() throws InvalidProtocolException {
            long length = varint();
            if (length < 0 || length > limit - pos) {
                throw new InvalidProtocolException("Bad length " + length);
            }
            return pos + (int) length;
        }

        byte[] delimited() throws InvalidProtocolException {
            int end = delimitedEnd();
            byte[] out = Arrays.copyOfRange(bytes, pos, end);
            pos = end;
            return out;
        }
    }

    static <T extends ProtoMessage> T parse(T defaultInstance, byte[] bytes, int offset, int length)
            throws InvalidProtocolException {
        if (offset < 0 || length < 0 || offset + length > bytes.length) {
            throw new IndexOutOfBoundsException();
        }
        Reader reader = new Reader(bytes, offset, offset + length);
        ProtoMessage message = defaultInstance.newMutableInstance();
        readMessage(message, reader, 0);
        message.makeImmutable();
        return (T) message;
    }

    private static void readMessage(ProtoMessage message, Reader r, int depth)
            throws InvalidProtocolException {
        if (depth > MAX_DEPTH) {
            throw new InvalidProtocolException("Messages nested too deeply");
        }
        Slot[] slots = schema(message.getClass());
        while (r.pos < r.limit) {
            long tag = r.varint();
            int number = (int) (tag >>> 3);
            int wireType = (int) (tag & 7);
            if (number <= 0 || tag >>> 3 > Integer.MAX_VALUE) {
                throw new InvalidProtocolException("Invalid tag " + tag);
            }
            if (number <= slots.length) {
                readField(message, slots[number - 1], wireType, r, depth);
                continue;
            }
            Map<Integer, ProtoExtension> extensions = EXTENSIONS.get(message.getClass());
            ProtoExtension extension = extensions != null ? extensions.get(number) : null;
            Object value = extension != null
                    ? readAs(extension.messageDefault.getClass(), wireType, r, depth) : SKIP;
            if (value == SKIP) {
                // A skipped field is discarded here. Protobuf-lite keeps unknown fields in the
                // message's unknown-field set and writes them out again, so such bytes do not
                // round-trip through this codec.
                skip(r, wireType, number, depth);
            } else if (value != DROP) {
                ((ExtendableProtoMessage) message).putExtension(extension.key, value);
            }
        }
    }

    private static void readField(ProtoMessage message, Slot slot, int wireType, Reader r,
            int depth) throws InvalidProtocolException {
        Class<?> type = slot.field.getType();
        if (!List.class.isAssignableFrom(type)) {
            Object value = readAs(type, wireType, r, depth);
            if (value == SKIP) {
                skip(r, wireType, slot.number, depth);
            } else if (value != DROP) {
                // A second occurrence of a message field replaces the first here. Protobuf-lite
                // merges the two messages, as the wire format specifies for non-repeated message
                // fields.
                slot.set(message, value);
            }
            return;
        }
        List list = (List) slot.get(message);
        if (!(list instanceof ProtoList) || !((ProtoList) list).isModifiable()) {
            list = list != null ? ProtoMessage.mutableCopy((ProtoList) list)
                    : slot.element == int.class ? new dhy() : new ProtoArrayList();
            slot.set(message, list);
        }
        Class<?> element = slot.element != null ? slot.element : Object.class;
        // Only IntList fields are read packed here. Protobuf-lite also accepts packed longs,
        // booleans, floats, doubles and enums; such a run arriving for an untyped list here
        // becomes one String element.
        if (wireType == DELIMITED && element == int.class) {
            // A packed int list.
            int end = r.delimitedEnd();
            int outer = r.limit;
            r.limit = end;
            while (r.pos < end) {
                list.add((int) r.varint());
            }
            r.limit = outer;
            return;
        }
        Object value = readAs(element, wireType, r, depth);
        if (value == SKIP) {
            skip(r, wireType, slot.number, depth);
        } else if (value != DROP) {
            list.add(value);
        }
    }

    /** The value for a field of type, or SKIP when the wire type does not fit it. */
    private static Object readAs(Class<?> type, int wireType, Reader r, int depth)
            throws InvalidProtocolException {
        if (type == Object.class) {
            switch (wireType) {
                case VARINT:
                    long v = r.varint();
                    return v == (int) v ? Integer.valueOf((int) v) : Long.valueOf(v);
                case FIXED32:
                    return Float.intBitsToFloat((int) r.fixed(4));
                case FIXED64:
                    return Double.longBitsToDouble(r.fixed(8));
                case DELIMITED:
                    return new String(r.delimited(), StandardCharsets.UTF_8);
                default:
                    return SKIP;
            }
        }
        if (wireType == VARINT) {
            if (type == int.class || type == Integer.class) {
                return (int) r.varint();
            } else if (type == long.class || type == Long.class) {
                return r.varint();
            } else if (type == boolean.class || type == Boolean.class) {
                return r.varint() != 0;
            } else if (type.isEnum()) {
                return enumForNumber(type, (int) r.varint());
            }
        } else if (wireType == FIXED32 && (type == float.class || type == Float.class)) {
            return Float.intBitsToFloat((int) r.fixed(4));
        } else if (wireType == FIXED64 && (type == double.class || type == Double.class)) {
            return Double.longBitsToDouble(r.fixed(8));
        } else if (wireType == DELIMITED) {
            if (type == String.class) {
                // Malformed UTF-8 becomes replacement characters here. Protobuf-lite rejects it
                // with an exception for string fields that require valid UTF-8, as proto3 strings
                // do.
                return new String(r.delimited(), StandardCharsets.UTF_8);
            } else if (type == dhc.class) {
                return dhc.copyFrom(r.delimited());
            } else if (type == byte[].class) {
                return r.delimited();
            } else if (ProtoMessage.class.isAssignableFrom(type)
                    && !Modifier.isAbstract(type.getModifiers())) {
                int end = r.delimitedEnd();
                int outer = r.limit;
                r.limit = end;
                ProtoMessage nested = defaultInstance(type).newMutableInstance();
                readMessage(nested, r, depth + 1);
                r.limit = outer;
                nested.makeImmutable();
                return nested;
            }
        }
        return SKIP;
    }

    /** The constant whose number (or ordinal) matches; an unknown number is dropped. */
    private static Object enumForNumber(Class<?> type, int number) {
        for (Object constant : type.getEnumConstants()) {
            if (enumNumber((Enum<?>) constant) == number) {
                return constant;
            }
        }
        // Protobuf-lite keeps an unknown enum number: for a closed enum it goes to the unknown
        // fields, and for an open enum the raw number is kept. Here the value is lost.
        return DROP;
    }

    private static void skip(Reader r, int wireType, int number, int depth)
            throws InvalidProtocolException {
        switch (wireType) {
            case VARINT:
                r.varint();
                return;
            case FIXED64:
                r.fixed(8);
                return;
            case DELIMITED:
                r.pos = r.delimitedEnd();
                return;
            case FIXED32:
                r.fixed(4);
                return;
            case START_GROUP:
                if (depth > MAX_DEPTH) {
                    throw new InvalidProtocolException("Groups nested too deeply");
                }
                while (true) {
                    long tag = r.varint();
                    if ((tag & 7) == END_GROUP) {
                        if (tag >>> 3 != number) {
                            throw new InvalidProtocolException("Mismatched end group");
                        }
                        return;
                    }
                    skip(r, (int) (tag & 7), (int) (tag >>> 3), depth + 1);
                }
            default:
                throw new InvalidProtocolException("Invalid wire type " + wireType);
        }
    }

    // ---- copies, merges and comparisons

    /** Copies every field of from into to, as a builder does before its first write. */
    static void copy(ProtoMessage to, ProtoMessage from) {
        for (Slot slot : schema(to.getClass())) {
            Object value = slot.get(from);
            if (value instanceof ProtoList && ((ProtoList) value).isModifiable()) {
                value = ProtoMessage.mutableCopy((ProtoList) value);
            }
            slot.set(to, value);
        }
        if (to instanceof ExtendableProtoMessage) {
            ((ExtendableProtoMessage) to).extensionFields =
                    ((ExtendableProtoMessage) from).extensionFields.copy();
        }
    }

    /** Merges from into to: set fields replace, lists append, nested messages merge. */
    static void merge(ProtoMessage to, ProtoMessage from) {
        ProtoMessage defaults = defaultInstance(to.getClass());
        for (Slot slot : schema(to.getClass())) {
            Object value = slot.get(from);
            Object old = slot.get(to);
            if (value instanceof List) {
                if (((List<?>) value).isEmpty()) {
                    continue;
                }
                if (old == null || ((List<?>) old).isEmpty()) {
                    slot.set(to, ((ProtoList) value).isModifiable()
                            ? ProtoMessage.mutableCopy((ProtoList) value) : value);
                } else {
                    ProtoList list = (ProtoList) old;
                    if (!list.isModifiable()) {
                        list = ProtoMessage.mutableCopy(list);
                        slot.set(to, list);
                    }
                    list.addAll((List<?>) value);
                }
            } else if (value instanceof ProtoMessage && old != null) {
                ProtoMessage merged = ((ProtoMessage) old).newMutableInstance();
                copy(merged, (ProtoMessage) old);
                merge(merged, (ProtoMessage) value);
                merged.makeImmutable();
                slot.set(to, merged);
            } else if (!Objects.deepEquals(value, slot.get(defaults))) {
                slot.set(to, value);
            }
        }
        if (to instanceof ExtendableProtoMessage) {
            for (Map.Entry<ExtensionKey, Object> e
                    : ((ExtendableProtoMessage) from).extensionFields.sortedEntries()) {
                ((ExtendableProtoMessage) to).putExtension(e.getKey(), e.getValue());
            }
        }
    }

    static void freezeFields(ProtoMessage message) {
        for (Slot slot : schema(message.getClass())) {
            Object value = slot.get(message);
            if (value instanceof ProtoList) {
                ((ProtoList) value).makeImmutable();
            } else if (value instanceof ProtoMessage) {
                ((ProtoMessage) value).makeImmutable();
            }
        }
        if (message instanceof ExtendableProtoMessage) {
            ((ExtendableProtoMessage) message).extensionFields.freeze();
        }
    }

    static boolean equal(ProtoMessage message, Object other) {
        if (message == other) {
            return true;
        }
        if (other == null || other.getClass() != message.getClass()) {
            return false;
        }
        for (Slot slot : schema(message.getClass())) {
            if (!Objects.deepEquals(slot.get(message), slot.get(other))) {
                return false;
            }
        }
        return !(message instanceof ExtendableProtoMessage)
                || ((ExtendableProtoMessage) message).extensionFields.equals(
                        ((ExtendableProtoMessage) other).extensionFields);
    }

    static int hash(ProtoMessage message) {
        Slot[] slots = schema(message.getClass());
        Object[] values = new Object[slots.length];
        for (int i = 0; i < slots.length; i++) {
            values[i] = slots[i].get(message);
        }
        return message.getClass().hashCode() * 31 + Arrays.deepHashCode(values);
    }
}
