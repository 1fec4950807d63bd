// Stands in for Play services' API connection (GoogleApiClient) that runs API calls.
package unnamed;

public abstract class ApiConnection {
    public abstract void execute(Runnable call);
}
