/*
 * Exposes the tutorial spot point to accessibility as at most one virtual node. The node exists
 * only while the shared tutorial state is active. Its description gives the point's normalized
 * coordinates as whole percentages, and its bounds are a rectangle centred on the point inside the
 * owner's overlay.
 */
package unnamed;

import android.graphics.PointF;
import android.graphics.RectF;

/**
 * Exposes the tutorial's spot point as a single virtual accessibility node.
 */
final class SpotPointAdapter extends SliderAdapter {

	final TutorialFragment owner;

	/**
	 * @param owner the fragment showing the spot point
	 */
	public SpotPointAdapter(final TutorialFragment owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final int getCount() {
		// The node count follows the shared tutorial state, so the node disappears as soon as that
		// state is inactive.
		return TutorialFragment.sharedState.active ? 1 : 0;
	}

	@Override
	public final void populateNode(final int position, final AccessibilityNode node) {
		// Adds nothing to the node; performAction below handles no actions.
		return;
	}

	@Override
	public final CharSequence getDescription(final int position) {
		PointF pt = TutorialFragment.sharedState.getPoint();
		float x = pt.x;
		float y = pt.y;

		// Coordinates are fractions of the overlay, so x 0.253 is read as 25.
		Object[] values = {
				Math.round(x * 100f),
				Math.round(y * 100f)
		};
		return owner.context.getString(R.string.feedback_pos_cursor_description, values);
	}

	@Override
	public final boolean performAction(final int position, final int action) {
		return false;
	}

	@Override
	public final void getBounds(int position, RectF outBounds) {
		PointF pt = TutorialFragment.sharedState.getPoint();
		RectF rect = owner.overlay.getRect();
		// The touch radius is read from resources once and cached on the owner for later calls.
		if (owner.touchRadius == null) {
			int r = owner.getResources().getDimensionPixelSize(R.dimen.bridge_intro_touch_radius);
			owner.touchRadius = new PointF(r, r);
		}

		// Maps the normalized point into overlay pixels. With left 100, width 400 and x 0.5,
		// centerX is 300, and the bounds extend the cached radius on each side.
		float centerX = rect.left + pt.x * rect.width();
		float centerY = rect.top + pt.y * rect.height();
		outBounds.set(centerX - owner.touchRadius.x,
				centerY - owner.touchRadius.y,
				centerX + owner.touchRadius.x,
				centerY + owner.touchRadius.y);
	}
}
