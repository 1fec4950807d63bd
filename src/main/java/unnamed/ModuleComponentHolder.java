package unnamed;

/**
 * Holder of the generated module that binds the image loader, the parameter
 * positioner and the tool list.
 * The module keeps no state, so there is nothing to create before its bindings.
 */
public final class ModuleComponentHolder {
    public static final String interfaceName = ImageLoader2.class.getName();
    public static final String interfaceName2 = ParameterStateProvider.class.getName();
    public static final String interfaceName3 = FilterListProvider.class.getName();

    public static synchronized void ensureInitialized() {
    }
}
