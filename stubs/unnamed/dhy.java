// Stands in for protobuf-lite's IntArrayList under its rewritten name; b is the empty list.
package unnamed;

import java.util.Collection;

public final class dhy extends ProtoArrayList<Integer> implements dib {
    public static final dhy b = new dhy();

    static {
        b.makeImmutable();
    }

    public dhy() {
    }

    public dhy(Collection<? extends Integer> from) {
        super(from);
    }

    @Override
    public void addInt(int value) {
        add(value);
    }

    @Override
    public int getInt(int index) {
        return get(index);
    }
}
