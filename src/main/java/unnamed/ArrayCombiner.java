package unnamed;

import java.util.List;

/** Puts the user looks, built-in looks and recent edits, loaded together, into one holder. */
public final class ArrayCombiner implements RxConsumer {

    @Override
    public Object apply(Object value) {
        Object[] lists = (Object[]) value;
        ListHolder holder = new ListHolder();
        holder.primaryList = (List) lists[0];
        holder.secondaryList = (List) lists[1];
        holder.tertiaryList = (List) lists[2];
        return holder;
    }
}
