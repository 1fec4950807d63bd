// Stand-in for the device form-factor value (tablet or phone) of the interaction-logging library.
package unnamed;

/** Whether the device is a tablet. */
public final class DefaultLayoutConfig implements ConfigValue {
    public final boolean isTablet;
    public final int kind;

    public DefaultLayoutConfig(boolean isTablet, int kind) {
        this.isTablet = isTablet;
        this.kind = kind;
    }
}
