// Stands in for Guava's Function.
package unnamed;

public interface cqq {
    Object apply(Object input);
}
