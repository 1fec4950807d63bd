// Stand-in for the click wrapper of the interaction-logging library: runs the click, then logs a
// tap on the clicked view's visual element.
package unnamed;

import android.view.View;

/** Wraps a click listener so that each click is also logged as a tap. */
public final class ClickListenerWrapper implements View.OnClickListener {
    private final View.OnClickListener delegate;

    public ClickListenerWrapper(View.OnClickListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onClick(View view) {
        delegate.onClick(view);
        new ClickLogger(view).log(AnalyticsProvider.tapEvent());
    }
}
