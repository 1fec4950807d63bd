package unnamed;

import android.content.Context;

/**
 * A generated binder module. The locator asks each of its modules to bind a type the first time
 * that type is looked up.
 */
public interface ModuleBinder {

    /** Registers the module's constant values; runs once, when the locator gets the module. */
    void registerDefaults(ServiceLocator serviceLocator);

    /** Registers the module's bindings for type, if it has any. */
    void bind(Context context, Class type, ServiceLocator serviceLocator);
}
