package unnamed;

/**
 * Settings of the logging client; the stand-in client has none to apply.
 */
public final class SettingsHolder {
}
