/*
 * Checks whether a fragment view's current state agrees with the holder's final state.
 */
package unnamed;

import android.view.View;

public class VisibilityChecker
{
  public final ViewHolderState state;
  
  public VisibilityChecker(ViewHolderState state)
  {
    this.state = state;
  }
  
  public final boolean isConsistent()
  {
    View view = this.state.fragment.getView();
    int current;
    if (view != null) {
      current = ViewCompat.stateOf(view);
    } else {
      current = 0;
    }
    int target = this.state.finalState;
    // A missing view reads as 0, and a mismatch fails only when either side is 2; current 0 with
    // target 1 still passes.
    if (current != target)
    {
      if (current == 2) {
        return false;
      }
      if (target == 2) {
        return false;
      }
    }
    return true;
  }
}
