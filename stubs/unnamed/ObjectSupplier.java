// Stands in for Guava's Supplier (also named ValueSupplier).
package unnamed;

public interface ObjectSupplier {
    Object get();
}
