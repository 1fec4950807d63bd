/*
 * Makes a Session from a ClientRequest; ClientManager's constructor accepts one.
 */
package unnamed;

public interface SessionFactory {

  Session newSession(ClientRequest request);
}
