/*
 * Checks under Robolectric that ending a begun span gives its length in milliseconds once, gives
 * -1 when ended again, and logs that length under the UsageLogger tag.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class UsageLoggerTest {

    @Test
    public void spanEndsOnceWithItsLengthLogged() {
        UsageLogger.Spans spans = UsageLogger.getInstance().log;
        spans.begin(EventCategory.PARAMETER, "brightness");
        // Robolectric advances its simulated clock here instead of waiting, so the span's length
        // can be asserted as exactly 250.
        SystemClock.sleep(250);
        assertEquals(250, spans.end(EventCategory.PARAMETER, "brightness"));
        assertEquals(-1, spans.end(EventCategory.PARAMETER, "brightness"));
        assertTrue(ShadowLog.getLogsForTag("UsageLogger").get(0).msg.contains("PARAMETER brightness 250 ms"));
    }
}
