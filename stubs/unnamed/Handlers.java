// Stands in for the common library's holder of the main-thread handler.
package unnamed;

import android.os.Looper;

public final class Handlers {
    public static final TaskHandle main = new TaskHandle(Looper.getMainLooper());

    private Handlers() {
    }
}
