// Stands in for Guava's ListenableFuture under its shortened name (see DataSource).
package unnamed;

public interface das extends DataSource {
}
