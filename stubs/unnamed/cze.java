// Stands in for Guava's AbstractFuture: a future completed once, by set, setException, cancel or
// setFuture (following another future), that then runs its listeners.
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class cze implements das {
    private boolean done;
    private boolean cancelled;
    private boolean interrupted;
    private Object value;
    private Throwable failure;
    /** The future this one follows after setFuture, until done. */
    private DataSource following;
    private List listeners = new ArrayList();

    protected boolean set(Object result) {
        synchronized (this) {
            if (following != null) {
                return false;
            }
        }
        return complete(result, null, false, false);
    }

    protected boolean setException(Throwable throwable) {
        if (throwable == null) {
            throw new NullPointerException();
        }
        synchronized (this) {
            if (following != null) {
                return false;
            }
        }
        return complete(null, throwable, false, false);
    }

    /** Completes this future with future's outcome once that is done; cancelling this cancels it. */
    protected boolean setFuture(DataSource future) {
        synchronized (this) {
            // When this future is already cancelled this only returns false; Guava's setFuture
            // also cancels the given future in that case.
            if (done || following != null) {
                return false;
            }
            following = future;
        }
        future.addListener(() -> {
            try {
                complete(DataSourceOps.getUninterruptibly(future), null, false, false);
            } catch (ExecutionException e) {
                complete(null, e.getCause(), false, false);
            } catch (CancellationException e) {
                complete(null, null, true, false);
            } catch (RuntimeException | Error e) {
                complete(null, e, false, false);
            }
        }, InlineExecutor.INSTANCE);
        return true;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        DataSource followed;
        synchronized (this) {
            followed = following;
        }
        if (!complete(null, null, true, mayInterruptIfRunning)) {
            return false;
        }
        // Here interruptTask runs after afterDone and the listeners; Guava's cancel calls it
        // before completing the future.
        if (mayInterruptIfRunning) {
            interruptTask();
        }
        if (followed != null) {
            followed.cancel(mayInterruptIfRunning);
        }
        return true;
    }

    /** Called by cancel(true) after this future is cancelled. */
    protected void interruptTask() {
    }

    /** Called once when this future becomes done, before its listeners run. */
    protected void afterDone() {
    }

    protected final synchronized boolean wasInterrupted() {
        return interrupted;
    }

    /** Cancels related when this future was cancelled (Guava's maybePropagateCancellationTo). */
    final void o(Future related) {
        if (related != null && isCancelled()) {
            related.cancel(wasInterrupted());
        }
    }

    private boolean complete(Object result, Throwable throwable, boolean cancel, boolean interrupt) {
        List toRun;
        synchronized (this) {
            if (done) {
                return false;
            }
            done = true;
            value = result;
            failure = throwable;
            cancelled = cancel;
            interrupted = interrupt;
            following = null;
            toRun = listeners;
            listeners = null;
            notifyAll();
        }
        afterDone();
        for (int i = 0; i < toRun.size(); i += 2) {
            run((Runnable) toRun.get(i), (Executor) toRun.get(i + 1));
        }
        return true;
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        if (listener == null || executor == null) {
            throw new NullPointerException();
        }
        synchronized (this) {
            if (!done) {
                listeners.add(listener);
                listeners.add(executor);
                return;
            }
        }
        run(listener, executor);
    }

    private static void run(Runnable listener, Executor executor) {
        try {
            executor.execute(listener);
        } catch (RuntimeException e) {
            Logger.getLogger(cze.class.getName()).log(Level.SEVERE,
                    "RuntimeException while executing runnable " + listener + " with executor " + executor, e);
        }
    }

    @Override
    public synchronized boolean isDone() {
        return done;
    }

    @Override
    public synchronized boolean isCancelled() {
        return cancelled;
    }

    @Override
    public Object get() throws InterruptedException, ExecutionException {
        synchronized (this) {
            while (!done) {
                wait();
            }
        }
        return result();
    }

    @Override
    public Object get(long timeout, TimeUnit unit)
            throws InterruptedException, ExecutionException, TimeoutException {
        long deadline = System.nanoTime() + unit.toNanos(timeout);
        synchronized (this) {
            while (!done) {
                long left = deadline - System.nanoTime();
                if (left <= 0) {
                    // The message ends in Object's default toString, since this stub does not
                    // override it; Guava's future prints its state there.
                    throw new TimeoutException("Waited " + timeout + " " + unit + " for " + this);
                }
                TimeUnit.NANOSECONDS.timedWait(this, left);
            }
        }
        return result();
    }

    private synchronized Object result() throws ExecutionException {
        if (cancelled) {
            throw new CancellationException("Task was cancelled.");
        }
        if (failure != null) {
            throw new ExecutionException(failure);
        }
        return value;
    }
}
