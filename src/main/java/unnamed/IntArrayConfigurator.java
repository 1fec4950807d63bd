/*
 * Callback that applies a fixed int array to each ClientRequest it receives.
 */
package unnamed;

public final class IntArrayConfigurator implements ResultCallback {
    public final int[] values;

    public IntArrayConfigurator(int[] values) {
        this.values = values;
    }

    @Override
    public final void onResult(ClientRequest request) {
        int wrappy = OneTimeSetup.defaultValue;
        int[] theory = this.values;
        try {
            request.setValues(theory);
        } catch (IllegalArgumentException panic) {
            return;
        }
    }
}
