/*
 * Caches classes looked up by name, with a separate name map for each class loader, so repeated
 * lookups skip Class.forName.
 */
package unnamed;

public class ClassLoaderCache {
    public static final int NONE = 0;
    private static final CacheMap loaderCache = new CacheMap();

    public static Class loadClass(ClassLoader classLoader, String className)
            throws ClassNotFoundException {
        // A loader with no map yet gets one. Class.forName is called with initialize false, so
        // loading a class here does not run its static initialisers.
        CacheMap classMap = (CacheMap) ClassLoaderCache.loaderCache
                .get(classLoader);
        if (classMap == null) {
            classMap = new CacheMap();
            ClassLoaderCache.loaderCache.put(classLoader, classMap);
        }
        Class clazz = (Class) classMap.get(className);
        if (clazz == null) {
            clazz = Class.forName(className, false, classLoader);
            classMap.put(className, clazz);
        }
        return clazz;
    }

    public BaseFragment resolve(String className) {
        throw null;
    }
}
