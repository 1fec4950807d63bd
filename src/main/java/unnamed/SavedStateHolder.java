/*
 * Holds the state that an export connection and its consumer share; its own methods lock on the
 * instance. savedState is the value handed out, restored tells whether a live source is stored,
 * and armed tells whether a caller has taken the state. takeRestoredState returns the current
 * value and, unless it was restored, leaves an empty stream behind so the next take starts fresh.
 * The class also offers Bundle-keyed consumption and a provider registry whose map type depends on
 * the constructor.
 */
package unnamed;

import android.arch.core.internal.SafeIterableMap;
import android.os.Bundle;

import java.util.HashMap;

/**
 * The no-arg constructor makes a HashMap registry and the byte[] constructor a SafeIterableMap
 * registry. clearProviders needs the first and registerSavedStateProvider the second.
 */
public final class SavedStateHolder {
    public boolean armed;
    public boolean restored;
    public final Object registry;
    public Object savedState;

    public SavedStateHolder() {
        this.registry = new HashMap();
        this.savedState = RxObservable.empty();
    }

    /**
     * Leaves savedState null, so takeRestoredState returns null until something is stored.
     */
    public SavedStateHolder(byte[] bytes) {
        this.registry = new SafeIterableMap();
    }

    public final synchronized RxObservable takeRestoredState() {
        this.armed = true;
        Object obj = this.savedState;
        // A restored source is left in place, so repeated takes return the same stream.
        if (!this.restored) {
            this.savedState = RxObservable.empty();
        }
        return (RxObservable) obj;
    }

    public final synchronized void clearProviders() {
        synchronized (this.registry) {
            ((HashMap) this.registry).clear();
        }
    }

    public final synchronized void disarm() {
        this.armed = false;
    }

    public final Bundle consumeRestoredStateForKey(String key) {
        if (!this.restored) {
            throw new IllegalStateException("You can consumeRestoredStateForKey only after super.onCreate of corresponding component");
        }
        if (this.savedState != null) {
            Bundle bundle = ((Bundle) this.savedState).getBundle(key);
            // Removing each key as it is read means a key is returned only once; once the bundle
            // is empty it is dropped and later calls return null.
            if (this.savedState != null) {
                ((Bundle) this.savedState).remove(key);
            }
            if (this.savedState == null || ((Bundle) this.savedState).isEmpty()) {
                this.savedState = null;
            }
            return bundle;
        }
        return null;
    }

    public final void registerSavedStateProvider(String key, acz provider) {
        // putIfAbsent returns the existing provider, so a second registration for the same key
        // throws and the first one stays.
        if (((SafeIterableMap) this.registry).putIfAbsent(key, provider) != null) {
            throw new IllegalArgumentException("SavedStateProvider with the given key is already registered");
        }
    }
}
