/*
 * Rotate-tool session that creates an AnimatedParameter as its view and hands out one
 * RotationCallbacks, bound to the same fragment, as its handler.
 */
package unnamed;

import android.content.Context;
import android.view.View;

final class RotationPanelHolder extends RotationPanel {

  final RotateToolFragment fragment;
  private final ParameterHandler callbacks;
  private View rotationView;

  public RotationPanelHolder(RotateToolFragment fragment) {
    this.fragment = fragment;
    this.callbacks = new RotationCallbacks(fragment);
  }

  @Override
  public View getView() {
    return rotationView;
  }

  @Override
  protected ParameterHandler getHandler() {
    return callbacks;
  }

  @Override
  public void createView(Context context) {
    // getView returns null until this runs.
    rotationView = new AnimatedParameter(context);
  }
}
