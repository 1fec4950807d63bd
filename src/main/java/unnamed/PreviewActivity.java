package unnamed;

import android.os.Bundle;

/**
 * Shows a picture made in the background (ResultHandler 4 puts it in place) with a progress view
 * until it is ready, and an action button that is enabled only then.
 */
public abstract class PreviewActivity extends NightModeActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.preview_activity);
        findViewById(R.id.preview_action_button).setEnabled(false);
    }
}
