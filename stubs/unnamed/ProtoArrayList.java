// Stands in for protobuf-lite's ProtobufArrayList: the list behind every repeated field.
package unnamed;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.RandomAccess;

/** An ArrayList that refuses changes once its message is frozen. */
public class ProtoArrayList<E> extends AbstractList<E> implements dif<E>, die<E>, RandomAccess {
    private final ArrayList<E> items;
    private boolean modifiable = true;

    public ProtoArrayList() {
        items = new ArrayList<>();
    }

    public ProtoArrayList(Collection<? extends E> from) {
        items = new ArrayList<>(from);
    }

    @Override
    public final boolean isModifiable() {
        return modifiable;
    }

    /** isModifiable under the short name of dib and dif. */
    public final boolean c() {
        return modifiable;
    }

    @Override
    public final void makeImmutable() {
        modifiable = false;
    }

    private void ensureModifiable() {
        if (!modifiable) {
            throw new UnsupportedOperationException("List is immutable");
        }
        modCount++;
    }

    @Override
    public final E get(int index) {
        return items.get(index);
    }

    @Override
    public final int size() {
        return items.size();
    }

    @Override
    public final E set(int index, E element) {
        ensureModifiable();
        return items.set(index, element);
    }

    @Override
    public final void add(int index, E element) {
        ensureModifiable();
        items.add(index, element);
    }

    @Override
    public final E remove(int index) {
        ensureModifiable();
        return items.remove(index);
    }
}
