// Stands in for Guava's AsyncFunction: maps a value to a future.
package unnamed;

public interface AsyncTransform {
    DataSource apply(Object input) throws Exception;
}
