// Stand-in for the module holder of the clearcut client provider binding.
package unnamed;

/** Holds the shared client provider module. */
public final class ClientProviderHolder {
}
