// Stands in for androidx fragment's FragmentOnAttachListener, told by a host's fragment manager.
package unnamed;

/** Told when a fragment attaches to the host whose manager this listener serves. */
public interface FragmentAttachListener {
    void onAttachFragment(BaseFragment fragment);

    /** The manager whose attaches are reported. */
    FragmentManager getSupportFragmentManager();
}
