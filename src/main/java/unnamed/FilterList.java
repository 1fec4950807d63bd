package unnamed;

import java.util.ArrayList;
import java.util.Collection;

/** The edit list of an export request, unpacked from its bytes: the filters in applying order. */
public final class FilterList extends ArrayList {
    private FilterList(Collection filters) {
        super(filters);
    }

    public static FilterList from(Object unpacked) {
        return new FilterList((Collection) unpacked);
    }
}
