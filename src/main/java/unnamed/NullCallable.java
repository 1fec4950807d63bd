/*
 * Callable whose call always returns null, for completion steps that need no result value.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class NullCallable implements Callable {

    private final int value;

    public NullCallable(int i) {
        this.value = i;
    }

    @Override
    public final Object call() {
        return null;
    }
}
