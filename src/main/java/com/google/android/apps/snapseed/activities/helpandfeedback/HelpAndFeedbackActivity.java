package com.google.android.apps.snapseed.activities.helpandfeedback;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import unnamed.AboutPreferenceFragment;
import unnamed.NightModeActivity;
import unnamed.R;

/**
 * Help, links, licences and feedback (AboutPreferenceFragment). The launching intent carries the
 * edit session, whose edits go into a feedback report.
 */
public class HelpAndFeedbackActivity extends NightModeActivity {
    /** Screenshot of the screen that opened help, attached to feedback; set before the start. */
    public static Bitmap pendingData;

    /** A screenshot of the activity's window, or null before it is laid out. */
    public static Bitmap collectData(Activity activity) {
        View root = activity.getWindow().getDecorView().getRootView();
        if (root.getWidth() <= 0 || root.getHeight() <= 0) {
            return null;
        }
        Bitmap screenshot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(screenshot));
        return screenshot;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.help_title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new AboutPreferenceFragment()).commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        finish();
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isFinishing()) {
            pendingData = null;
        }
    }
}
