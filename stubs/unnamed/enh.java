// Stands in for okio's Buffer under its rewritten name: a growable byte queue.
package unnamed;

import java.util.Arrays;

public final class enh {
    private byte[] data = new byte[64];
    private int start;
    private int end;

    /** Appends bytes. */
    public enh M(byte[] bytes) {
        if (end + bytes.length > data.length) {
            data = Arrays.copyOfRange(data, start, Math.max(2 * (end - start), end - start + bytes.length));
            end -= start;
            start = 0;
        }
        System.arraycopy(bytes, 0, data, end, bytes.length);
        end += bytes.length;
        return this;
    }

    /** Removes and returns every byte. */
    public byte[] w() {
        return take(end - start);
    }

    /** Removes and returns the first count bytes. */
    byte[] take(long count) {
        if (count > end - start) {
            throw new IllegalArgumentException("size=" + (end - start) + " count=" + count);
        }
        byte[] out = Arrays.copyOfRange(data, start, start + (int) count);
        start += (int) count;
        return out;
    }
}
