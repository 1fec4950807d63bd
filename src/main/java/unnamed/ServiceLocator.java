package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.support.v4.app.Fragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import welrivio.root.RootActivityModule$Generated$Factory;
import welrivio.root.RootFragmentModule$Generated$Factory;

/**
 * Map-based service locator. Bindings are made on demand: the first lookup of a type asks each
 * module of the locator to register it. A type that a locator can't answer goes on to its parent:
 * a fragment's to its activity's, an activity's to the application's, which has none.
 */
public final class ServiceLocator {
    private final Object owner;
    private final HashMap<Object, Object> bindings = new HashMap<>();
    private final HashMap<Class, List<Object>> multiBindings = new HashMap<>();
    /** Types the modules have already been asked to bind. */
    private final HashSet<Class> boundTypes = new HashSet<>();
    /** The context handed to the modules; with parent and modules, set on first use. */
    private Context context;
    private ServiceLocator parent;
    private List<ModuleBinder> modules;

    /**
     * The locator of an activity or a support fragment. Its module and parent are found on the
     * first lookup, once the owner is attached.
     */
    public ServiceLocator(Object owner) {
        this.owner = owner;
    }

    /** The application's root locator. */
    ServiceLocator(Context application, List<ModuleBinder> modules) {
        this.owner = application;
        this.context = application;
        this.modules = modules;
        for (ModuleBinder module : modules) {
            module.registerDefaults(this);
        }
    }

    /** The locator of the nearest owner: the context itself, a context it wraps, or the application. */
    public static ServiceLocator forContext(Context context) {
        for (Context c = context; c != null;
                c = c instanceof ContextWrapper ? ((ContextWrapper) c).getBaseContext() : null) {
            if (c instanceof ServiceLocatorOwner) {
                return ((ServiceLocatorOwner) c).getServiceLocator();
            }
        }
        Context application = context.getApplicationContext();
        if (application instanceof ServiceLocatorOwner) {
            return ((ServiceLocatorOwner) application).getServiceLocator();
        }
        throw new IllegalStateException("No ServiceLocator for " + context);
    }

    /** The binding of type for the context; throws if none is bound. */
    public static <T> T get(Context context, Class<T> type) {
        return forContext(context).get(type);
    }

    /** The binding of type for the context, or null. */
    public static <T> T getOptional(Context context, Class<T> type) {
        return forContext(context).getOptional(type);
    }

    /** Binds key (a type or a constant's name) to value; a second, different value throws. */
    public synchronized void register(Object key, Object value) {
        value.getClass();
        Object old = bindings.put(key, value);
        if (old != null && old != value) {
            bindings.put(key, old);
            throw new IllegalStateException("Duplicate binding: " + key);
        }
    }

    /** Adds values to the multibinding of type, after the values added before. */
    public synchronized void registerAll(Class type, Object[] values) {
        List<Object> list = multiBindings.get(type);
        if (list == null) {
            list = new ArrayList<>();
            multiBindings.put(type, list);
        }
        for (Object value : values) {
            value.getClass();
            list.add(value);
        }
    }

    public synchronized <T> T get(Class<T> type) {
        T value = getOptional(type);
        if (value == null) {
            throw new IllegalStateException("Unbound type: " + type.getName() + " (searched from " + owner + ")");
        }
        return value;
    }

    public synchronized <T> T getOptional(Class<T> type) {
        bindType(type);
        Object value = bindings.get(type);
        if (value == null && parent != null) {
            return parent.getOptional(type);
        }
        return (T) value;
    }

    /** Every value of the multibinding of type: this locator's first, then the parents'. */
    public synchronized <T> List<T> getAll(Class<T> type) {
        bindType(type);
        List result = new ArrayList();
        List<Object> local = multiBindings.get(type);
        if (local != null) {
            result.addAll(local);
        }
        if (parent != null) {
            result.addAll(parent.getAll(type));
        }
        return result;
    }

    /** The value of a constant registered by a module, or fallback. */
    public synchronized Object getOrDefault(String key, Object fallback) {
        attach();
        Object value = bindings.get(key);
        if (value == null) {
            return parent != null ? parent.getOrDefault(key, fallback) : fallback;
        }
        return value;
    }

    private void bindType(Class type) {
        attach();
        // A module that looks up the type it is binding finds it unbound instead of recursing.
        if (boundTypes.add(type)) {
            for (ModuleBinder module : modules) {
                module.bind(context, type, this);
            }
        }
    }

    private void attach() {
        if (modules != null) {
            return;
        }
        ModuleBinder module;
        if (owner instanceof Fragment) {
            context = ((Fragment) owner).getActivity();
            if (context == null) {
                throw new IllegalStateException("Fragment is not attached: " + owner);
            }
            parent = forContext(context);
            module = new RootFragmentModule$Generated$Factory().create();
        } else {
            context = (Context) owner;
            parent = forContext(context.getApplicationContext());
            module = new RootActivityModule$Generated$Factory().create();
        }
        modules = Collections.singletonList(module);
        module.registerDefaults(this);
    }
}
