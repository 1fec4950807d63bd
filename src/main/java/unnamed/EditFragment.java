/*
 * Fragment that keeps its instance across activity recreation and holds an RxSingle result field.
 */
package unnamed;

public final class EditFragment extends BaseFragment {
  public RxSingle result;

  public EditFragment() {
    setRetainInstance(true);
  }
}
