package unnamed;

/**
 * The component's name for {@link ActivityEntryPoint}.
 */
public interface ComponentContract extends ActivityEntryPoint {
}
