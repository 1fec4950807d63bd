// Stand-in for the device form-factor value of the interaction-logging library.
package unnamed;

/** A device configuration value attached to logged interactions. */
public interface ConfigValue {
}
