package unnamed;

/**
 * Creates the generated module of a fragment's ServiceLocator; same shape as the activity one.
 */
public interface FragmentModuleFactory extends ActivityModuleFactory {
}
