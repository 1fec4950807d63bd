// Stands in for the support library's FragmentActivity / AppCompatActivity as the code reaches
// it under rewritten names (getSupportFragmentManager, getSupportActionBar, getDelegate). It rests
// on the real android.support.v7.app.AppCompatActivity and hands each call on to it.
package unnamed;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class HostActivity extends AppCompatActivity {
    private FragmentManager fragments;
    private OrientationDelegate nightMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The AppCompat delegate has applied the night mode during onCreate.
        ((OrientationDelegate) getOrientationHelper()).attached = true;
    }

    /** Rewritten getSupportFragmentManager. */
    public final FragmentManager ca() {
        if (fragments == null) {
            fragments = new FragmentManager(getSupportFragmentManager());
        }
        return fragments;
    }

    public final FragmentManager getFragmentRegistry() {
        return ca();
    }

    /** Rewritten getDelegate: the AppCompat delegate that applies the night mode. */
    public final OrientationHelper getOrientationHelper() {
        if (nightMode == null) {
            nightMode = new OrientationDelegate(getDelegate());
        }
        return nightMode;
    }

    /** Rewritten getSupportActionBar; null when the theme gives no action bar. */
    public final ActionBarHelper getActionBarHelper() {
        return getSupportActionBar() == null ? null : new ActionBarHelper(getSupportActionBar());
    }
}
