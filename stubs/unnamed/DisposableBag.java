// Stands in for the reactive-streams runtime, under the names the code uses: a CompositeDisposable.
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Holds subscriptions so they can be disposed together; a disposed bag disposes what is added. */
public final class DisposableBag implements CardSubscription {
    private List<CardSubscription> members = new ArrayList<>();
    private boolean disposed;

    public boolean add(CardSubscription subscription) {
        RxPreconditions.requireNonNull(subscription, "subscription is null");
        synchronized (this) {
            if (!disposed) {
                members.add(subscription);
                return true;
            }
        }
        subscription.dispose();
        return false;
    }

    /** Disposes every member; the bag stays usable. */
    public void clear() {
        disposeAll(false);
    }

    @Override
    public void dispose() {
        disposeAll(true);
    }

    @Override
    public synchronized boolean isDisposed() {
        return disposed;
    }

    private void disposeAll(boolean last) {
        List<CardSubscription> old;
        synchronized (this) {
            if (disposed) {
                return;
            }
            disposed = last;
            old = members;
            members = new ArrayList<>();
        }
        for (CardSubscription member : old) {
            member.dispose();
        }
    }
}
