// Stands in for the common-library main-thread handler holder (the type of Handlers.main).
package unnamed;

import android.os.Handler;
import android.os.Looper;

public class TaskHandle extends Handler {
    public TaskHandle(Looper looper) {
        super(looper);
    }
}
