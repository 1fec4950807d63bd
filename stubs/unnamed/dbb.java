// Stands in for Guava's SequentialExecutor: runs tasks one at a time, in order, on the delegate.
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Drains queued tasks one by one in a single delegate run; unlike Guava, an interrupt that one
 * task sets is not cleared before the next task runs.
 */
public final class dbb implements Executor {
    private final Executor delegate;
    private final ArrayDeque queue = new ArrayDeque();
    private boolean running;

    public dbb(Executor delegate) {
        this.delegate = delegate;
    }

    @Override
    public void execute(Runnable task) {
        synchronized (queue) {
            queue.add(task);
            if (running) {
                return;
            }
            running = true;
        }
        try {
            delegate.execute(this::drain);
        } catch (RuntimeException | Error e) {
            synchronized (queue) {
                running = false;
                queue.remove(task);
            }
            throw e;
        }
    }

    private void drain() {
        while (true) {
            Runnable next;
            synchronized (queue) {
                next = (Runnable) queue.poll();
                if (next == null) {
                    running = false;
                    return;
                }
            }
            try {
                next.run();
            } catch (RuntimeException e) {
                Logger.getLogger(dbb.class.getName()).log(Level.SEVERE, "Exception while executing runnable " + next, e);
            }
        }
    }
}
