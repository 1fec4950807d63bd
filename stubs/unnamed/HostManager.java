// Stands in for androidx fragment's FragmentManagerImpl as a host callback creates it. The activities here use the real support library's manager, so this one manages nothing.
package unnamed;

/** The fragment manager a host callback creates for itself. */
public class HostManager {
}
