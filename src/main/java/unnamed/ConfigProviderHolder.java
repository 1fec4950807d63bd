package unnamed;

/**
 * The component's binding of an optional config that nothing sets: it provides the absent value.
 */
public final class ConfigProviderHolder {
    public static final ConfigProvider instance = () -> Absent.INSTANCE;
}
