// Stands in for protobuf-lite's ByteString under its rewritten name: immutable bytes.
package unnamed;

import java.util.Arrays;

public class dhc {
    public static final dhc EMPTY = new dhc(new byte[0]);
    private final byte[] bytes;

    dhc(byte[] bytes) {
        this.bytes = bytes;
    }

    public static dhc copyFrom(byte[] bytes) {
        return bytes.length == 0 ? EMPTY : new dhc(bytes.clone());
    }

    public final int size() {
        return bytes.length;
    }

    public final byte byteAt(int index) {
        return bytes[index];
    }

    public final byte[] toByteArray() {
        return bytes.clone();
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof dhc && Arrays.equals(bytes, ((dhc) other).bytes);
    }

    /**
     * Hashes as Arrays.hashCode, unlike protobuf's ByteString, whose hash is seeded with the
     * length.
     */
    @Override
    public final int hashCode() {
        return Arrays.hashCode(bytes);
    }
}
