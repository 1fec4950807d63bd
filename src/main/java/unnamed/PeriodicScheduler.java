/*
 * Holds three loosely typed fields whose meaning depends on the constructor used. Only the first
 * and last constructors suit schedulePeriodically, which starts a self-rescheduling task at most
 * once per loaded class. getListView needs provider to be a ViewHolder.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.widget.ListView;

import java.util.concurrent.TimeUnit;

public final class PeriodicScheduler {

    public final Object context;
    public final int interval;
    public final Object provider;

    /**
     * Guarded by the class lock and shared by all instances, so only the first
     * schedulePeriodically call anywhere schedules a task.
     */
    private static boolean scheduled = false;

    public PeriodicScheduler(ContextHolder context, int interval, ProviderHolder provider) {
        this.context = context;
        this.interval = interval;
        this.provider = provider;
    }

    public final void schedulePeriodically() {
        synchronized (PeriodicScheduler.class) {
            if (!scheduled) {
                DeferredAction runnable = new DeferredAction(this, 14);

                // interval counts minutes: an interval of 10 schedules the first run after 10
                // minutes and each later run 10 minutes after the previous one finishes.
                long delay = interval;
                TimeUnit delayMillis = TimeUnit.MINUTES;

                // provider must be a ValueSupplier whose get returns the SchedulingExecutor.
                SchedulingExecutor scheduler = (SchedulingExecutor) ((ValueSupplier) provider).get();
                FutureChecks.ignoreResult(scheduler.schedule(new PeriodicTask(runnable, scheduler, delay, delayMillis), delay, delayMillis));

                scheduled = true;
            }
        }
    }

    public final ListView getListView() {
        return (ListView) ((ViewHolder) provider).dependencies;
    }


    public PeriodicScheduler(ViewHolder context, MenuHolder provider, int interval) {
        // This constructor stores its ViewHolder in provider and its MenuHolder in context, the
        // reverse of the parameter names.
        this.provider = context;
        this.context = provider;
        this.interval = interval;
    }

    public PeriodicScheduler(ColorStateList list, Configuration perms, Resources.Theme intf) {
        this.context = list;
        this.provider = perms;
        // interval is filled from the theme's hash code, or 0 when there is no theme.
        this.interval = (intf != null ? intf.hashCode() : 0);
    }

    public PeriodicScheduler(ValueSupplier supplier) {
        SwitchSupplier switchSupplier = new SwitchSupplier(7);
        this.provider = supplier;
        // Always 10.
        this.interval = Math.max(5, 10);
        this.context = switchSupplier;
    }
}
