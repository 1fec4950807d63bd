package unnamed;

/**
 * Creates the generated module of an activity's ServiceLocator.
 */
public interface ActivityModuleFactory {

    ModuleBinder create();
}
