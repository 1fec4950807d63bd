package unnamed;

/**
 * A context (application or activity) that holds its own ServiceLocator.
 */
public interface ServiceLocatorOwner {

    ServiceLocator getServiceLocator();
}
