// Stand-in for the registry of clearcut logging clients; no client is registered here.
package unnamed;

/** Finds the logging client for an event. */
public final class ClientStore {
    public ClientManager lookup(LogEvent event) {
        return null;
    }
}
