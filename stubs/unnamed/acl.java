// Stands in for the support library's ModernAsyncTask: e marks the task as started, d as
// cancelled, a() is the background work and d(result) posts the result to the main thread.
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class acl {
    public final AtomicBoolean e = new AtomicBoolean();
    public final AtomicBoolean d = new AtomicBoolean();

    /** The background work. */
    protected abstract Object a();

    /** Called on the main thread with the result unless the task was cancelled. */
    protected void onPostExecute(Object result) {
    }

    public final void d(Object result) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!d.get()) {
                onPostExecute(result);
            }
        });
    }
}
