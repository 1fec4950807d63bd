// Stands in for Guava's CollectionFuture (allAsList / successfulAsList): the list of the inputs'
// values in order. With allMustSucceed the first failure fails it; otherwise a failed input gives null.
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutionException;

public final class czs extends cze {
    private final List futures;
    private final boolean allMustSucceed;
    private final Object[] values;
    private int remaining;

    public czs(ImmutableList futures, boolean allMustSucceed) {
        this.futures = futures;
        this.allMustSucceed = allMustSucceed;
        this.values = new Object[futures.size()];
        this.remaining = futures.size();
        if (remaining == 0) {
            set(Collections.unmodifiableList(new ArrayList()));
            return;
        }
        for (int i = 0; i < futures.size(); i++) {
            int index = i;
            DataSource future = (DataSource) futures.get(i);
            future.addListener(() -> collect(index, future), InlineExecutor.INSTANCE);
        }
    }

    private void collect(int index, DataSource future) {
        try {
            values[index] = DataSourceOps.getUninterruptibly(future);
        } catch (ExecutionException e) {
            if (allMustSucceed) {
                setException(e.getCause());
            }
        } catch (RuntimeException | Error e) {
            // Guava's allAsList cancels its result when an input is cancelled; this stub has no
            // such case and only fails the result with whatever getUninterruptibly throws.
            if (allMustSucceed) {
                setException(e);
            }
        }
        boolean last;
        synchronized (this) {
            last = --remaining == 0;
        }
        if (last) {
            List list = new ArrayList();
            Collections.addAll(list, values);
            set(Collections.unmodifiableList(list));
        }
    }

    @Override
    protected void afterDone() {
        if (isCancelled()) {
            for (Object future : futures) {
                ((DataSource) future).cancel(wasInterrupted());
            }
        }
    }
}
