// Stands in for androidx core's OnConfigurationChangedProvider, which the fragment host adapter implements.
package unnamed;

/** A source of configuration changes (no member is reached here). */
public interface ConfigurationChangeSource {
}
