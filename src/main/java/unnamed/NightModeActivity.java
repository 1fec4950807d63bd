/*
 * Activity that pins its night mode to the default mode when created and recreates itself on start
 * if that default has since changed.
 */
package unnamed;

import android.os.Bundle;

public class NightModeActivity extends BaseScanActivity {
    private int currentMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        currentMode = OrientationHelper.DEFAULT_MODE;
        OrientationDelegate delegate = (OrientationDelegate) getOrientationHelper();
        if (delegate.localNightMode != currentMode) {
            delegate.localNightMode = currentMode;
            // When the delegate is not attached, only the stored mode is updated.
            if (delegate.attached) {
                delegate.applyNightMode();
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (OrientationHelper.DEFAULT_MODE != currentMode) {
            recreate();
        }
    }
}
