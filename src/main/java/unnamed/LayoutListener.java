/*
 * A one-shot global-layout listener that removes itself on its first callback, so it never runs on
 * later layout passes. In any nonzero mode it sets the target view's bottom margin to the anchor's
 * measured height. In mode 0 the target is an InsightsPanelActivity, and the listener posts a
 * DeferredAction to run 10 ms later.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.google.android.libraries.snapseed.insights.insightspanelactivity.InsightsPanelActivity;

public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Object target;
    final View anchor;
    private final int mode;

    public LayoutListener(View anchor, View target, int mode) {
        this.mode = mode;
        this.anchor = anchor;
        this.target = target;
    }

    @Override
    public final void onGlobalLayout() {
        if (this.mode != 0) {
            // Removal comes first because setLayoutParams asks for another layout pass, which
            // would call this listener again if it were still registered.
            this.anchor.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            // The cast requires the target view's parent to be a FrameLayout.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) ((View) this.target).getLayoutParams();
            layoutParams.bottomMargin = this.anchor.getMeasuredHeight();
            ((View) this.target).setLayoutParams(layoutParams);
            return;
        }
        this.anchor.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        AppUtils.postDelayed2(new DeferredAction(this, 1, null), 10L);
    }

    /**
     * This constructor stores an activity as the target, as mode 0 expects.
     */
    public LayoutListener(InsightsPanelActivity activity, View anchor, int mode) {
        this.mode = mode;
        this.anchor = anchor;
        this.target = activity;
    }
}
