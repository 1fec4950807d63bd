// Stands in for the support library's OneShotPreDrawListener.add under a rewritten name: runs an
// action once, just before the view's next draw.
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

public final class PreDrawCallbacks implements ViewTreeObserver.OnPreDrawListener {
    private final View view;
    private final Runnable action;

    private PreDrawCallbacks(View view, Runnable action) {
        this.view = view;
        this.action = action;
    }

    public static void addOnce(View view, Runnable action) {
        view.getViewTreeObserver().addOnPreDrawListener(new PreDrawCallbacks(view, action));
    }

    @Override
    public boolean onPreDraw() {
        view.getViewTreeObserver().removeOnPreDrawListener(this);
        action.run();
        return true;
    }
}
