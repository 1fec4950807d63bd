package unnamed;

import android.os.SystemClock;
import android.util.Log;
import java.util.HashMap;
import java.util.Map;

/** Times usage spans (such as one parameter drag) and writes their length to the Android log. */
public final class UsageLogger {
    private static final UsageLogger INSTANCE = new UsageLogger();
    public final Spans log = new Spans();

    public static UsageLogger getInstance() {
        return INSTANCE;
    }

    /** Open spans by category and name; end() closes the one begin() opened. */
    public static final class Spans {
        private final Map<String, Long> started = new HashMap<>();

        public synchronized void begin(EventCategory category, String name) {
            started.put(category + "/" + name, SystemClock.elapsedRealtime());
        }

        /** Returns the span's length in ms, or -1 when no span of that name was open. */
        public synchronized long end(EventCategory category, String name) {
            Long start = started.remove(category + "/" + name);
            if (start == null) {
                return -1;
            }
            long length = SystemClock.elapsedRealtime() - start;
            Log.i("UsageLogger", category + " " + name + " " + length + " ms");
            return length;
        }
    }
}
