// Stands in for a merged library thread factory whose variant picks the thread names: 0 for the
// flag-refresh scheduler, 2 for the module task runner, otherwise generic background threads.
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory {
    private final String prefix;
    private final AtomicInteger count = new AtomicInteger();

    public NamedThreadFactory(int variant) {
        this.prefix = variant == 0 ? "FlagScheduler" : variant == 2 ? "TaskRunner" : "Background";
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable, prefix + "-" + count.incrementAndGet());
    }
}
