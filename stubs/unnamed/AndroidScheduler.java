// Stands in for the reactive-streams runtime, under the names the code uses: the Android main-thread
// scheduler, posting to the main Looper through android.os.Handler.
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

/** Runs tasks on the main thread, always by a post, so never inside the caller's own call. */
public final class AndroidScheduler extends RxScheduler {
    private static final AndroidScheduler MAIN = new AndroidScheduler();

    private AndroidScheduler() {
    }

    public static RxScheduler mainThread() {
        return MAIN;
    }

    public static RxScheduler get() {
        return MAIN;
    }

    @Override
    public CardSubscription schedule(Runnable task, long delay, TimeUnit unit) {
        Posted posted = new Posted(new Handler(Looper.getMainLooper()), task);
        posted.handler.postDelayed(posted, Math.max(0L, unit.toMillis(delay)));
        return posted;
    }

    /** One posted task; disposing it removes it from the queue if it has not run yet. */
    private static final class Posted implements Runnable, CardSubscription {
        final Handler handler;
        private final Runnable task;
        private volatile boolean disposed;

        Posted(Handler handler, Runnable task) {
            this.handler = handler;
            this.task = task;
        }

        @Override
        public void run() {
            if (!disposed) {
                task.run();
            }
        }

        @Override
        public void dispose() {
            disposed = true;
            handler.removeCallbacks(this);
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }
}
