/*
 * Holds one shared Provider, built by ProviderFactory around the Absent instance.
 */
package unnamed;

public final class ProviderConstants {
    public static final Provider sharedProvider = ProviderFactory.create(Absent.INSTANCE);

}
