// Stand-in for the Primes deferrable executor; Primes runs no tasks here, so there is nothing
// queued to unblock.
package unnamed;

/** Executor that holds telemetry tasks back until unblocked. */
public final class bgb {
    public void i() {
    }
}
