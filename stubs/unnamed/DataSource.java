// Stands in for Guava's ListenableFuture: a future that runs listeners once it is done.
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface DataSource extends Future {
    /** Runs listener on executor when this future is done (at once if it already is). */
    void addListener(Runnable listener, Executor executor);
}
