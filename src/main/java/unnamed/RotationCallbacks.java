/*
 * Keeps the preview view in step with the parameter. attach stores the handle and
 * onParameterChanged stores the parameter. Once both exist along with the fragment's progress
 * view, applyChange sets the quarter-turn rotation, the negated fine angle and the flip.
 */
package unnamed;

import com.google.android.libraries.snapseed.filterparameters.FilterParameter;

/** Listener of the rotation panel. */
final class RotationCallbacks implements ParameterHandler {

  final RotateToolFragment fragment;
  private RotationHandle handle;
  private FilterParameter parameter;

  public RotationCallbacks(RotateToolFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * attach and applyChange do nothing until all three inputs are set.
   */
  private boolean hasAllInputs() {
    return fragment.progressView != null && handle != null && parameter != null;
  }

  @Override
  public void attach(HandleBase handle) {
    // The handle is kept even while other inputs are missing. The center is passed to the view
    // only when all inputs exist, and the view is resized to its current size.
    this.handle = (RotationHandle) handle;
    if (hasAllInputs()) {
      AnimatedParameter angleRendering = fragment.getAnimatedParameter();
      angleRendering.center = this.handle.center;
      angleRendering.setSize(
          angleRendering.getWidth(), 
          angleRendering.getHeight());
    }
  }

  @Override
  public void onParameterChanged(FilterParameter param) {
    parameter = param;
  }

  @Override
  public void onGesture(GestureHandler handler) {
  }

  @Override
  public boolean applyChange() {
    if (!hasAllInputs()) {
      return false;
    }
    AnimatedParameter view = fragment.getAnimatedParameter();
    int rotationId = parameter.getParameterInteger(39);
    float postRotationDegrees = 0;
    // Key 39 counts quarter turns, so 2 gives 180 degrees; values outside 0 to 3 throw.
    switch (rotationId) {
      case 0:
        postRotationDegrees = 0;
        break;
      case 1:
        postRotationDegrees = 90;
        break;
      case 2:
        postRotationDegrees = 180;
        break;
      case 3:
        postRotationDegrees = 270;
        break;
      default:
        throw new IllegalArgumentException("Illegal value of postRotationType:"
            + rotationId);
    }
    view.setRotation(postRotationDegrees, false);
    // The angle is drawn negated, 12 becomes -12. Key 47 above 0 selects flip mode 3, otherwise 1.
    view.angle = -parameter.getParameterFloat(38);
    view.invalidate();
    view.setFlip(
        parameter.getParameterInteger(47) > 0 ? 3
            : 1, false);
    return true;
  }
}
