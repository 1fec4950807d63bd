// Stands in for Play services' Api.ApiOptions of the sign-in client (nothing is read here).
package unnamed;

public class ClientOptions {
}
