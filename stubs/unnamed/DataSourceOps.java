// Stands in for Guava's Futures (catching, transformAsync) and Uninterruptibles.getUninterruptibly.
package unnamed;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public final class DataSourceOps {
    private DataSourceOps() {
    }

    /** The input's value, or on failure fallback applied to the failure (run on executor). */
    public static das withFallback(DataSource input, cqq fallback, Executor executor) {
        return chain(input, fallback, true, executor);
    }

    /** The future that fn gives for the input's value (run on executor); a failure passes through. */
    public static das transformAsync(DataSource input, AsyncTransform fn, Executor executor) {
        return chain(input, fn, false, executor);
    }

    /** Future.get, waiting through interrupts and restoring the interrupt flag afterwards. */
    public static Object getUninterruptibly(Future future) throws ExecutionException {
        boolean interrupted = false;
        try {
            while (true) {
                try {
                    return future.get();
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    private static das chain(DataSource input, Object fn, boolean catching, Executor executor) {
        if (input == null || fn == null || executor == null) {
            throw new NullPointerException();
        }
        Step step = new Step(input, fn, catching);
        input.addListener(step, executor == InlineExecutor.INSTANCE ? executor : new dav(executor, step));
        return step;
    }

    /** Runs once the input is done: fn is a cqq fallback when catching, else an AsyncTransform. */
    private static final class Step extends cze implements Runnable {
        private DataSource input;
        private Object fn;
        private final boolean catching;

        Step(DataSource input, Object fn, boolean catching) {
            this.input = input;
            this.fn = fn;
            this.catching = catching;
        }

        @Override
        public void run() {
            DataSource source = input;
            Object function = fn;
            if (source == null || function == null || isDone()) {
                return;
            }
            Object value = null;
            Throwable failure = null;
            try {
                value = getUninterruptibly(source);
            } catch (ExecutionException e) {
                failure = e.getCause();
            } catch (RuntimeException | Error e) {
                failure = e;
            }
            try {
                if (catching) {
                    set(failure == null ? value : ((cqq) function).apply(failure));
                } else if (failure != null) {
                    setException(failure);
                } else {
                    DataSource next = ((AsyncTransform) function).apply(value);
                    if (next == null) {
                        throw new NullPointerException("AsyncFunction.apply returned null instead of a Future.");
                    }
                    setFuture(next);
                }
            } catch (Throwable t) {
                setException(t);
            }
        }

        @Override
        protected void afterDone() {
            o(input);
            input = null;
            fn = null;
        }
    }
}
