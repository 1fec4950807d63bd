/*
 * Builds the flags screen through its full activity lifecycle and checks its action bar. By
 * default it shows the settings title with an up arrow, a different title appears when the
 * boundary-shortcut extra is set, and the home item finishes the activity.
 */
package com.google.android.apps.snapseed.core.flags;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.app.ActionBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The settings screen, started on the app's activity base: its action bar and its home item. */
@RunWith(RobolectricTestRunner.class)
public class FlagsActivityTest {

    /**
     * setup() drives the activity through create, start and resume, so the action bar is
     * configured before any assertion reads it.
     */
    private static FlagsActivity start(Intent intent) {
        return Robolectric.buildActivity(FlagsActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheSettingsTitleWithAnUpButton() {
        FlagsActivity activity = start(new Intent(RuntimeEnvironment.getApplication(), FlagsActivity.class));
        ActionBar actionBar = activity.getSupportActionBar();
        assertEquals(activity.getString(2131886813), actionBar.getTitle().toString());
        int options = actionBar.getDisplayOptions();
        // Both flags are bits in one mask, so each is tested with its own AND instead of comparing
        // the whole value.
        assertTrue((options & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        assertTrue((options & ActionBar.DISPLAY_SHOW_TITLE) != 0);
    }

    @Test
    public void boundaryShortcutShowsTheAllowedBoundaryTitle() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FlagsActivity.class)
                .putExtra("belneren_boundary_shortcut", true);
        assertEquals("Allowed boundary", start(intent).getSupportActionBar().getTitle().toString());
    }

    @Test
    public void theUpButtonClosesTheScreen() {
        FlagsActivity activity = start(new Intent(RuntimeEnvironment.getApplication(), FlagsActivity.class));
        // Checked first so that the later isFinishing result can only come from the click on the
        // home item.
        assertFalse(activity.isFinishing());
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }
}
