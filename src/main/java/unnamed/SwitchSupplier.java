/*
 * Returns a value chosen by the mode fixed at construction. Modes 0 to 2 give false, 3 gives the
 * feature flags, and 4 reports a monkey or user test harness run. Mode 5 gives a new ConfigLoader
 * and mode 6 a new listening single-thread scheduled executor on each call. Mode 7 reports
 * background importance or lower, and any other mode throws IllegalStateException.
 */
package unnamed;

import android.app.ActivityManager;

import java.util.concurrent.Executors;

public final class SwitchSupplier implements ObjectSupplier {

  private final int mode;

  public SwitchSupplier(int mode) {
    this.mode = mode;
  }

  @Override
  public final Object get() {
    boolean value = false;
    switch (mode) {
      case 0:
      case 1:
      case 2:
        return value;
      case 3:
        return FeatureFlags.getFlags();
      case 4:
        return !ActivityManager.isUserAMonkey()
            ? ActivityManager.isRunningInUserTestHarness()
            : true;
      case 5:
        return new ConfigLoader();
      case 6:
        return AppUtils.listeningDecorator(Executors.newSingleThreadScheduledExecutor
            (new NamedThreadFactory(0)));
      case 7:
        // Whether this process is currently in the background.
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        try {
          ActivityManager.getMyMemoryState(info);
        } catch (RuntimeException error) {
          return value;
        }
        int importance = info.importance;
        return info.importance >= ActivityManager.RunningAppProcessInfo.IMPORTANCE_BACKGROUND;
    }
    throw new IllegalStateException();
  }

}
