// Stands in for the androidx-core WindowInsetsControllerCompat implementation used before API 35
// (rewritten name): sets or clears the light status bar flag on the decor view.
package unnamed;

import android.view.View;
import android.view.Window;

public final class wv {
    private final Window window;

    public wv(Window window) {
        this.window = window;
    }

    public void f(boolean light) {
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
