// Stands in for Play services' Api.Client: a connection to one service.
package unnamed;

public interface ClientInterface {
    void disconnect(String reason);
}
