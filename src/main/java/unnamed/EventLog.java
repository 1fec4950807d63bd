package unnamed;

import android.util.Log;

/** Breadcrumb log of tool actions, written to the Android log. */
public final class EventLog {
    private static final EventLog INSTANCE = new EventLog();

    public static EventLog getInstance() {
        return INSTANCE;
    }

    public void log(String message) {
        Log.i("EventLog", message);
    }
}
