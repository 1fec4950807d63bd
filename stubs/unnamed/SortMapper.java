// Stands in for the reactive-streams runtime, under the names the code uses: the sorting function of
// Single toSortedList.
package unnamed;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/** Maps a list to a sorted copy, ordered by comparator. Kind 0 is the only kind. */
public final class SortMapper implements RxConsumer {
    private final Comparator comparator;

    public SortMapper(Comparator comparator, int kind) {
        this.comparator = comparator;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object apply(Object list) {
        List sorted = new ArrayList((List) list);
        sorted.sort(comparator);
        return sorted;
    }
}
