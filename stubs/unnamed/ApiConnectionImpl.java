// Stands in for Play services' API connection: there is no service to connect to, so a call runs
// at once on the calling thread.
package unnamed;

public final class ApiConnectionImpl extends ApiConnection {
    public final ApiClientBase owner;

    public ApiConnectionImpl(ApiClientBase owner) {
        this.owner = owner;
    }

    @Override
    public void execute(Runnable call) {
        call.run();
    }
}
