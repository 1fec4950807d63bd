/*
 * Callback handed a ClientRequest; ClientManager.addCallback collects these in a shared list.
 */
package unnamed;

public interface ResultCallback {

  void onResult(ClientRequest request);
}
