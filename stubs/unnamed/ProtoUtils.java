// Stands in for two library helpers merged under one name: Dagger's SetFactory builder (the
// multibound sets of the generated component) and the protobuf-lite enum number lookup.
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class ProtoUtils {

    /** A list for the given number of providers. */
    public static List newList(int size) {
        return new ArrayList(size);
    }

    /** Adds a provider of one element of the set. */
    public static void addProvider(BaseProvider provider, List providers) {
        providers.add(provider);
    }

    /** Adds a provider of a collection whose elements all go into the set. */
    public static void addBinding(BaseProvider provider, List collections) {
        collections.add(provider);
    }

    /**
     * A provider of the set: on each get, the elements of the first list's providers, then all
     * elements of the second list's collections, in order; no element may be null.
     */
    public static Provider mergeLists(List providers, List collections) {
        return () -> {
            Set set = new LinkedHashSet();
            for (Object provider : providers) {
                Object element = ((BaseProvider) provider).get();
                element.getClass();
                set.add(element);
            }
            for (Object provider : collections) {
                for (Object element : (Collection) ((BaseProvider) provider).get()) {
                    element.getClass();
                    set.add(element);
                }
            }
            return Collections.unmodifiableSet(set);
        };
    }

    /** The number of a message's enum field; protobuf-lite keeps enum fields as their numbers. */
    public static int getEnumNumber(int number) {
        return number;
    }
}
