// Stands in for Guava's AsyncCallable: computes a future.
package unnamed;

public interface czq {
    DataSource call() throws Exception;
}
