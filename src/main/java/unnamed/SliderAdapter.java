package unnamed;

/**
 * A {@link DefaultGridProvider} whose items fill an {@link AccessibilityNode}: subclasses
 * implement populateNode for that node type, and the grid's node is handed on to it.
 */
public abstract class SliderAdapter extends DefaultGridProvider {
    public abstract void populateNode(int index, AccessibilityNode node);

    @Override
    public final void populateNode(int index, xe node) {
        populateNode(index, (AccessibilityNode) node);
    }
}
