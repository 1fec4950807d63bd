// Stand-in for the analytics library's set of multibound result entries.
package unnamed;

import java.util.Set;

/** The unmodifiable set of all {@link ResultEntry} bindings. */
public final class ResultSet implements ValueCollector {
    public final Set entries;

    public ResultSet(Set entries) {
        this.entries = entries;
    }
}
