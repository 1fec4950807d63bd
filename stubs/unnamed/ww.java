// Stands in for the androidx-core WindowInsetsControllerCompat implementation used from API 35
// (rewritten name): sets or clears the light status bar appearance.
package unnamed;

import android.view.Window;
import android.view.WindowInsetsController;

public final class ww {
    private final Window window;

    public ww(Window window) {
        this.window = window;
    }

    public void f(boolean light) {
        int flag = WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS;
        window.getInsetsController().setSystemBarsAppearance(light ? flag : 0, flag);
    }
}
