// Stands in for Guava's Supplier under another rewritten name (see ObjectSupplier).
package unnamed;

public interface ValueSupplier extends ObjectSupplier {
}
