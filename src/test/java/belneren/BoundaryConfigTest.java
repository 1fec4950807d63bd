/*
 * Checks that BoundaryConfig reads slider limits from two stored settings, clamps and signs them,
 * falls back on bad input, and leaves some lookup tables of filter 16 alone.
 */
package belneren;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import unnamed.SettingsPreferences;

@RunWith(RobolectricTestRunner.class)
public class BoundaryConfigTest {

    private static void init(String max, String min) {
        Context context = RuntimeEnvironment.getApplication();
        // commit() writes synchronously, so init sees both values at once.
        SettingsPreferences.get(context).edit()
                .putString("belneren_boundary_max", max)
                .putString("belneren_boundary_min", min)
                .commit();
        BoundaryConfig.init(context);
    }

    @Test
    public void sliderLimitsComeFromTheSettingsClampedAndSigned() {
        init("9000", "250");
        // 9000 is above the cap, so the max comes out as 5000; the min 250 is applied negated,
        // giving -250.
        assertEquals(5000f, BoundaryConfig.expandMax(100f), 0f);
        assertEquals(-250f, BoundaryConfig.expandMin(-100f), 0f);
        // 99.9 is not expanded and comes back as is.
        assertEquals(99.9f, BoundaryConfig.expandMax(99.9f), 0f);
    }

    @Test
    public void badOrZeroSettingsFallBack() {
        init("abc", "0");
        assertEquals(500f, BoundaryConfig.expandMax(100f), 0f);
        // Unparsable text gives 500, and a zero min gives -1.
        assertEquals(-1f, BoundaryConfig.expandMin(-100f), 0f);
    }

    @Test
    public void lookupTablesZeroAndOneOfFilter16KeepTheirLimits() {
        init("300", "-300");
        assertEquals(100f, BoundaryConfig.expandMaxFor(16, 1, 100f), 0f);
        assertEquals(-100f, BoundaryConfig.expandMinFor(16, 0, -100f), 0f);
        assertEquals(300f, BoundaryConfig.expandMaxFor(16, 2, 100f), 0f);
    }
}
