/*
 * ModuleBinder that registers no defaults. Its bind method looks up the requested class name in an
 * index map and returns when no index is found. An index with no matching case, including a
 * negative one, throws IllegalStateException. The map is created with no entries, so each bind
 * call returns without registering anything.
 */
package welrivio.root;

import android.content.Context;

import java.util.HashMap;

import unnamed.ModuleBinder;
import unnamed.ServiceLocator;

public final class RootFragmentModule$Generated implements ModuleBinder {
    private HashMap indexMap;

    private static void throwUnhandledIndex() {
        throw new IllegalStateException("Index not handled. This implies a bug in the ModuleCompiler.");
    }

    @Override
    public final void registerDefaults(ServiceLocator serviceLocator) {

    }

    @Override
    public final void bind(Context context, Class type, ServiceLocator serviceLocator) {
        synchronized (this) {
            // The map is created lazily inside synchronized(this) so that concurrent first calls
            // do not each build one; the lookup that follows runs outside the lock.
            if (indexMap == null) {
                indexMap = new HashMap(1);
            }
        }
        Integer index = (Integer)indexMap.get(type.getName());
        if (index == null) {
            return;
        }
        if (index < 0) {
            throwUnhandledIndex();
            return;
        }
        if (index < 0) {
            throwUnhandledIndex();
            return;
        }
        switch (index.intValue()) {
            default: {
                throwUnhandledIndex();
            }
        }
    }
}
