// Stands in for the Java desugaring runtime's j$.util.DesugarCollections, handing on to java.util.Collections.
package j$.util;

import java.util.Collections;
import java.util.List;
import java.util.Set;

public final class DesugarCollections {
    private DesugarCollections() {
    }

    public static List unmodifiableList(List list) {
        return Collections.unmodifiableList(list);
    }

    public static Set unmodifiableSet(Set set) {
        return Collections.unmodifiableSet(set);
    }
}
