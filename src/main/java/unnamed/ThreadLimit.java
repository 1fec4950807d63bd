package unnamed;

/**
 * The number of threads that run the tasks of an application's ComponentRegistry.
 */
public final class ThreadLimit {
    public final int threads;

    public ThreadLimit(int threads) {
        // At least one thread is needed to run anything.
        Checks.checkArgument(threads > 0);
        this.threads = threads;
    }
}
