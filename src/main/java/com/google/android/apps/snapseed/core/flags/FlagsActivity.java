/*
 * Shows the flags screen with a home button in its action bar, and pressing that button closes the
 * activity.
 */
package com.google.android.apps.snapseed.core.flags;

import android.os.Bundle;
import android.view.MenuItem;

import unnamed.ActionBarHelper;
import unnamed.NightModeActivity;

public class FlagsActivity extends NightModeActivity {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131492922);
        ActionBarHelper actionBarHelper = getActionBarHelper();
        actionBarHelper.reset();
        actionBarHelper.setHomeEnabled(true);
        actionBarHelper.setTitleEnabled();
        // A boolean intent extra switches the title to a fixed English string instead of the title
        // from resources.
        if (getIntent().getBooleanExtra("belneren_boundary_shortcut", false)) {
            actionBarHelper.setTitle("Allowed boundary");
        } else {
            actionBarHelper.setTitle(getString(2131886813));
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // Other menu items go to the superclass, while home finishes the activity and reports the
        // item as handled.
        if (menuItem.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(menuItem);
        }
        finish();
        return true;
    }
}
