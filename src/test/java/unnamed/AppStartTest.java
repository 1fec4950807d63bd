/*
 * Checks what exists right after process start under the test runner. The application object is
 * the app's own class, and its service locator hands out a lifecycle tracker bound to that same
 * instance. Default settings are already written. The edit screen's filter processors come back in
 * a fixed order, along with the activity module's factory.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import com.google.android.apps.snapseed.application.SnapseedApplication;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The process start: the manifest's application builds the dependency graph in onCreate. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void applicationStartsWithItsGraphAndSettingDefaults() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof SnapseedApplication);
        assertSame(app, ServiceLocator.get(app, ActivityLifecycleTracker.class).application);
        // Only the presence of this key is checked, while the intro-screen flag must default to
        // true.
        assertTrue(SettingsPreferences.get(app).contains(app.getString(2131886225)));
        assertTrue(SettingsPreferences.get(app).getBoolean("prefDisplayRawIntroScreen", false));
    }

    @Test
    public void editScreenLooksUpItsFilterProcessorsAndLoggingBinding() {
        Application app = RuntimeEnvironment.getApplication();
        List<FilterProcessor> processors = ServiceLocator.forContext(app).getAll(FilterProcessor.class);
        // The order matters: the crop-size enforcer is expected first and the white-balance
        // processor second.
        assertEquals(2, processors.size());
        assertTrue(processors.get(0) instanceof MinimumCropSizeEnforcer);
        assertTrue(processors.get(1) instanceof WhiteBalanceProcessor);
        assertNotNull(ServiceLocator.get(app, ActivityModule.class).factory);
    }
}
