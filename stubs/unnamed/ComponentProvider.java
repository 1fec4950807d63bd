// Stands in for Hilt's GeneratedComponentManager: the application hands out its component.
package unnamed;

public interface ComponentProvider {
    /** The component, built on the first call. */
    Object getComponent();
}
