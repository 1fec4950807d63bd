/*
 * Moves the shared edge between two panes in a container and darkens the secondary pane as that
 * edge moves. The edge runs horizontally in the wide layout and vertically otherwise, with left
 * and right swapped for right-to-left layouts. Animators push positions through AnimatorUpdater,
 * and changes in visibility are reported to the listener.
 */
package unnamed;

import android.animation.Animator;
import android.animation.IntEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.view.View;

public final class SlidingPanel {
    public final View container;
    final View leftPane;
    final View rightPane;
    private final PanelListener listener;
    public final int maxPosition;
    private final int minPosition;
    private final int shadowAlpha;
    private final boolean rtl;
    private final boolean wideLayout;

    public SlidingPanel(Context context, View root, int minPosition, int maxPosition, PanelListener listener) {
        this.wideLayout = context.getResources().getBoolean(2131034118);
        this.rtl = DimensionsHelper.isRtl(context);
        container = root.findViewById(R.id.panels_container);
        this.leftPane = this.container.findViewById(R.id.panels_main_panel);
        this.rightPane = this.container.findViewById(R.id.panels_secondary_panel);
        this.minPosition = minPosition;
        this.maxPosition = maxPosition;
        // Only the alpha channel of the color resource is kept, a value from 0 to 255 that caps
        // how dark the overlay can get.
        this.shadowAlpha = Color.alpha(ColorResources.getColor(context, 2131100825));
        this.listener = listener;
    }

    private final Animator createAnimator(int from, int to) {
        ValueAnimator animator = ValueAnimator.ofObject(new IntEvaluator(), from, to);
        animator.addUpdateListener(new AnimatorUpdater(this, 8));
        return animator;
    }

    final int clampPosition(int position) {
        // In narrow right-to-left layouts the position is held between minPosition and
        // maxPosition; in all others the bounds work the other way round, which suits maxPosition
        // below minPosition, for example min 800 and max 0 turn 900 into 800 and -5 into 0.
        return !this.wideLayout && this.rtl ? Math.max(Math.min(position, this.maxPosition), this.minPosition) : Math.max(Math.min(position, this.minPosition), this.maxPosition);
    }

    public final void setPosition(int position) {
        if (this.wideLayout) {
            this.leftPane.setTop(position);
            this.rightPane.setBottom(position);
        } else if (this.rtl) {
            this.leftPane.setRight(position);
            this.rightPane.setLeft(position);
        } else {
            this.leftPane.setLeft(position);
            this.rightPane.setRight(position);
        }
        int dist = this.minPosition;
        // The overlay alpha is (position - min) / (max - min) * shadowAlpha; for example, min 0,
        // max 1000, shadowAlpha 128 and position 500 give an alpha of 64.
        float range = (float) (this.maxPosition - dist);
        rightPane.setBackgroundColor(Color.argb((int) (((float) position - (float) dist) / range * (float) this.shadowAlpha + 0.0f), 0, 0, 0));
    }

    final void animateToMax() {
        // animateTo starts from the value it is given, so this animates from maxPosition back to
        // minPosition and then hides.
        animateTo(this.maxPosition);
    }

    final void animateTo(int position) {
        // Whatever position is passed, the animation always ends at minPosition, and
        // AnimationEndListener then calls onHidden.
        Animator animator = createAnimator(position, this.minPosition);
        animator.addListener(new AnimationEndListener(this));
        animator.start();
    }

    final void onHidden() {
        // INVISIBLE keeps the container's layout space, unlike GONE.
        container.setVisibility(View.INVISIBLE);
        listener.onPanelVisibility(false);
    }

    final void animateToMin() {
        // showAt(minPosition) makes the panel visible and then animates from minPosition to
        // maxPosition.
        showAt(this.minPosition);
    }

    final void showAt(int position) {
        makeVisible();
        // The container starts fully transparent when the show animation begins.
        container.setAlpha(0.0f);
        createAnimator(position, this.maxPosition).start();
    }

    final void makeVisible() {
        container.setVisibility(View.VISIBLE);
        // The listener is notified on every call, even if the panel was already visible, so
        // repeated scroll events each report true.
        listener.onPanelVisibility(true);
    }

    final boolean isVisible() {
        return container.getVisibility() == View.VISIBLE;
    }
}
