package unnamed;

/**
 * The filter source bound for the application's context (binding key of the root module).
 */
public interface FilterProvider {
}
