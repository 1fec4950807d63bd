// Stands in for the storage library's write request: what to write (its entries) for a request.
package unnamed;

public final class WriteRequest {
    public final Request request;
    public SnapshotEntry[] entries;

    private WriteRequest(Request request) {
        this.request = request;
    }

    public static WriteRequest create(Request request) {
        return new WriteRequest(request);
    }
}
