// Stands in for Play services' sign-in handler, which reports a failed connection to its callbacks.
package unnamed;

public final class SignInHandler {
    public final FailureCallbacks connectionCallbacks;

    public SignInHandler(FailureCallbacks connectionCallbacks) {
        this.connectionCallbacks = connectionCallbacks;
    }
}
