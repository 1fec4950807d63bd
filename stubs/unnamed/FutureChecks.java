// Stands in for the common-library helper that marks a returned future as deliberately unused.
package unnamed;

import java.util.concurrent.Future;

public final class FutureChecks {
    private FutureChecks() {
    }

    /** Does nothing: the future runs on, and its result and failure are not looked at. */
    public static void ignoreResult(Future future) {
    }
}
