package unnamed;

/**
 * Holds a static value; reading it makes sure the class is initialized.
 */
public final class ConfigHolder {
    public static int value;

    private ConfigHolder() {}
}
