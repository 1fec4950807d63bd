// Stand-in for the provider interface of the interaction-logging library's binding config.
package unnamed;

/** A provider; its static default is the form-factor config that bindings add. */
public interface ConfigProvider extends Provider {
    static Object getDefault() {
        return new DefaultLayoutConfig(false, 0);
    }
}
