/*
 * Abstract source that yields a Settings object and a name.
 */
package unnamed;

public abstract class SettingsProvider {

  public abstract Settings getSettings();

  public abstract String getName();
}
