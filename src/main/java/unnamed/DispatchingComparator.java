package unnamed;

import java.util.Comparator;

/** A comparator whose kind picks the order. Kind 4 orders EXIF tags by tag number. */
public final class DispatchingComparator implements Comparator {
    private final int kind;

    public DispatchingComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (kind) {
            case 4:
                // Tag numbers are unsigned 16-bit values kept in shorts, and an IFD lists them in
                // ascending order: 0x8769 comes after 0x0132.
                return Integer.compare(((ExifTag) first).tag & 0xFFFF, ((ExifTag) second).tag & 0xFFFF);
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}
