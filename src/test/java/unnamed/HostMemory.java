package unnamed;

import android.app.ActivityManager;

import java.lang.management.ManagementFactory;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;

/**
 * The host's answer to the device's memory (registered in robolectric.properties): unless a test
 * set other memory info, the device's total memory is this machine's physical memory, where
 * Robolectric alone reports none.
 */
@Implements(ActivityManager.class)
public class HostMemory extends ShadowActivityManager {
    @Implementation(minSdk = 34, methodName = "getMemoryInfo")
    @Override
    protected void getMemoryInfoU(ActivityManager.MemoryInfo outInfo) {
        super.getMemoryInfoU(outInfo);
        if (outInfo.totalMem == 0) {
            outInfo.totalMem = ((com.sun.management.OperatingSystemMXBean)
                    ManagementFactory.getOperatingSystemMXBean()).getTotalMemorySize();
        }
    }
}
