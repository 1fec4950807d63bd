// Stands in for Guava's TrustedListenableFutureTask: a future completed by running it once,
// from a callable (h) or from the future an async callable gives (g).
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.RunnableFuture;

public final class dbk extends cze implements RunnableFuture {
    private Callable callable;
    private czq asyncCallable;
    private Thread runner;

    private dbk() {
    }

    public static dbk h(Callable callable) {
        dbk task = new dbk();
        task.callable = callable;
        return task;
    }

    public static dbk g(czq asyncCallable) {
        dbk task = new dbk();
        task.asyncCallable = asyncCallable;
        return task;
    }

    @Override
    public void run() {
        Callable work;
        czq asyncWork;
        synchronized (this) {
            if (runner != null || isDone() || (callable == null && asyncCallable == null)) {
                return;
            }
            runner = Thread.currentThread();
            work = callable;
            asyncWork = asyncCallable;
            callable = null;
            asyncCallable = null;
        }
        try {
            if (work != null) {
                set(work.call());
            } else {
                DataSource next = asyncWork.call();
                if (next == null) {
                    throw new NullPointerException("AsyncCallable.call returned null instead of a Future.");
                }
                setFuture(next);
            }
        } catch (Throwable t) {
            setException(t);
        } finally {
            synchronized (this) {
                runner = null;
            }
        }
    }

    @Override
    protected synchronized void interruptTask() {
        if (runner != null) {
            runner.interrupt();
        }
    }
}
