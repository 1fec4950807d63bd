/*
 * Runnable that runs one of three deferred callbacks on its target, chosen by kind. Kind 0 sends
 * an accessibility event for the virtual view at index. Kind 1 hands a processed parameter to a
 * FilterPreviewController. Any other kind passes index as a duration to a DelayedActionTarget.
 */
package unnamed;

import com.google.android.libraries.snapseed.filterparameters.FilterParameter;

public final class DelayedAction implements Runnable {
  final int index;
  final Object target;
  private final int kind;

  public DelayedAction(Object target, int index, int kind) {
    this.kind = kind;
    this.index = index;
    this.target = target;
  }

  @Override
  public final void run() {
    switch (kind) {
      case 0:
        ((CropCallback) target).sendEventForVirtualView(index, 8);
        break;
      case 1:
        ParameterProcessingThread state = (ParameterProcessingThread) target;

        FilterPreviewController controller = state.owner;

        // A result from a processing thread that the controller has since replaced is dropped.
        if (target != controller.processingThread) {
          return;
        }

        // A parameter queued during the wait is rendered and cleared before the result is handed
        // on.
        controller.waitForRender();

        FilterParameter parameter = controller.pendingParameter;

        if (parameter != null) {
          controller.render(parameter);
          controller.pendingParameter = null;
        }

        controller.holder.setParameter(index, state.parameter);
        break;
      default:
        int duration = index;
        ((DelayedActionTarget) target).onDelayedAction(duration);
        break;
    }
  }
}
