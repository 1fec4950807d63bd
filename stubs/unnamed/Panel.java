// Stands in for androidx fragment's FragmentLayoutInflaterFactory: the inflater factory of a
// fragment manager, which watches the views it inflates for fragments.
package unnamed;

public final class Panel {
    public final FragmentManager manager;

    public Panel(FragmentManager manager) {
        this.manager = manager;
    }
}
