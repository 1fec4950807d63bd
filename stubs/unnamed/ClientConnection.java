// Stands in for Play services' per-API connection of the API manager. There is no service here:
// resuming only marks the connection as running again.
package unnamed;

public final class ClientConnection {
    public final ClientInterface client;
    public volatile boolean resumed;

    public ClientConnection(ClientInterface client) {
        this.client = client;
    }

    public void resume() {
        resumed = true;
    }
}
