// Stands in for Guava's ThreadFactoryBuilder: threads named from a format with a running number.
package unnamed;

import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public final class ThreadNamer {
    private String nameFormat;
    /** Thread priority, or null to keep the default. */
    public Integer priority;

    public ThreadNamer setNameFormat(String nameFormat) {
        String.format(Locale.ROOT, nameFormat, 0);
        this.nameFormat = nameFormat;
        return this;
    }

    /** A factory whose threads take the name format (e.g. "gil-logging-%d") and priority. */
    public static ThreadFactory build(ThreadNamer namer) {
        String format = namer.nameFormat;
        Integer priority = namer.priority;
        ThreadFactory base = Executors.defaultThreadFactory();
        AtomicLong count = new AtomicLong();
        return runnable -> {
            Thread thread = base.newThread(runnable);
            if (format != null) {
                thread.setName(String.format(Locale.ROOT, format, count.getAndIncrement()));
            }
            if (priority != null) {
                thread.setPriority(priority);
            }
            return thread;
        };
    }
}
