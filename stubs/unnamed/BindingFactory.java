// Stand-in for the binding factory of the interaction-logging library.
package unnamed;

/** The factory of visual-element bindings held by the activity module. */
public final class BindingFactory implements ComponentFactory {
    @Override
    public FilterViewBinding create(int id) {
        return new FilterViewBinding(id);
    }

    public FilterViewBinding createBinding(int id) {
        return create(id);
    }
}
