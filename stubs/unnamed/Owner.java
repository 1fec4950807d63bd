// Stands in for the owner of a sequential executor in the data-store library (Guava
// ExecutionSequencer-like): steps handed to its dispatcher run one after another.
package unnamed;

import java.util.concurrent.Executor;

public final class Owner {
    public final Dispatcher dispatcher;

    public Owner(Executor executor) {
        this.dispatcher = new Dispatcher(executor);
    }
}
