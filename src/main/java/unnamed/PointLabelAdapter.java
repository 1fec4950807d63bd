/*
 * Exposes the tilt editor's single control point as one accessibility node. The node reports the
 * point's position in percent and a box around it in view coordinates.
 */
package unnamed;

import android.graphics.PointF;
import android.graphics.RectF;

final class PointLabelAdapter extends DefaultGridProvider {
  final TiltEditor owner;

  public PointLabelAdapter(TiltEditor tiltEditor) {
    owner = tiltEditor;
  }

  @Override
  public final int getCount() {
    return 1;
  }

  @Override
  public final void populateNode(int index, xe node) {}

  @Override
  public final CharSequence getDescription(int index) {
    // Clamps first so the text uses the clamped position. For example, x 0.256 becomes 25.6 and
    // rounds to 26.
    owner.clampPosition(owner.pointPosition);
    Object[] scaledValues = {
        Integer.valueOf(Math.round(owner.pointPosition.x * 100.0f)),
        Integer.valueOf(Math.round(owner.pointPosition.y * 100.0f))
    };
    return owner.resources.getString(R.string.action_tilt_point_position_content_description, scaledValues);
  }

  @Override
  public final boolean performAction(int index, int action) {
    return false;
  }

  @Override
  public final void getBounds(int index, RectF bounds) {
    owner.clampPosition(owner.pointPosition);
    RectF imageRect = owner.parameterOverlay.getImageRect();
    // Reads the handle size from resources on first use and caches it on the editor.
    if (owner.handleSize == null) {
      float size = owner.getResources().getDimensionPixelSize(R.dimen.control_point_length);
      owner.handleSize = new PointF(size, size);
    }
    // Maps the normalized point into the image rect. For example, left 100, width 400 and x 0.5
    // give 300. The bounds then extend by the handle size on each side.
    float x = imageRect.left + owner.pointPosition.x * imageRect.width();
    float y = imageRect.top + owner.pointPosition.y * imageRect.height();
    bounds.set(
        x - owner.handleSize.x,
        y - owner.handleSize.y,
        x + owner.handleSize.x,
        y + owner.handleSize.y);
  }
}
