// Stands in for javax.inject.Provider under a second rewritten name (see Provider).
package unnamed;

public interface SessionSupplier extends Provider {
}
