// Stands in for Guava's Futures.FutureCombiner: runs a callable once all the futures are done
// (whenAllComplete), or once all succeeded, failing with the first failure (whenAllSucceed).
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class daj {
    private final boolean allMustSucceed;
    private final ImmutableList futures;

    public daj(boolean allMustSucceed, ImmutableList futures) {
        this.allMustSucceed = allMustSucceed;
        this.futures = futures;
    }

    public DataSource call(Callable callable, Executor executor) {
        czs all = new czs(futures, allMustSucceed);
        return DataSourceOps.transformAsync(all, values -> {
            dbk task = dbk.h(callable);
            executor.execute(task);
            return task;
        }, InlineExecutor.INSTANCE);
    }
}
