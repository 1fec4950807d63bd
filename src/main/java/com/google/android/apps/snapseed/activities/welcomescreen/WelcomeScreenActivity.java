package com.google.android.apps.snapseed.activities.welcomescreen;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import unnamed.BaseActivity;
import unnamed.DeferredAction;
import unnamed.R;

/**
 * The launcher's welcome screen: shows the logo for a moment, then opens the edit screen with a
 * fade and goes away, so back from the edit screen leaves the app.
 */
public final class WelcomeScreenActivity extends BaseActivity {
    /** How long the welcome screen stays up, in milliseconds. */
    private static final long DISPLAY_MILLIS = 500;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable openEditScreen = () -> {
        new DeferredAction(this, 8).run();
        finish();
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.welcome_screen);
        handler.postDelayed(openEditScreen, DISPLAY_MILLIS);
    }

    @Override
    protected void onDestroy() {
        // Leaving early (back) must not open the edit screen afterwards.
        handler.removeCallbacks(openEditScreen);
        super.onDestroy();
    }
}
