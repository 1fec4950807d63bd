// Stands in for Play services' ClientSettings handed to a new API client (nothing is read here).
package unnamed;

public final class ClientConfig {
}
