// Stands in for the reactive-streams runtime, under the names the code uses: DisposableHelper.
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Disposal through the AtomicReference that a subscription keeps its upstream in. The reference
 * holds DISPOSED once disposed, and a disposed reference disposes whatever is set into it later.
 */
public final class Disposables {
    static final CardSubscription DISPOSED = new CardSubscription() {
        @Override
        public void dispose() {
        }

        @Override
        public boolean isDisposed() {
            return true;
        }
    };

    private Disposables() {
    }

    /** Marks the reference disposed and disposes what it held; false if it was disposed already. */
    public static boolean dispose(AtomicReference reference) {
        Object current = reference.get();
        if (current != DISPOSED) {
            current = reference.getAndSet(DISPOSED);
            if (current != DISPOSED) {
                if (current != null) {
                    ((CardSubscription) current).dispose();
                }
                return true;
            }
        }
        return false;
    }

    /** Puts next in place of the current value without disposing it; a disposed reference disposes next. */
    static boolean replace(AtomicReference reference, CardSubscription next) {
        for (;;) {
            Object current = reference.get();
            if (current == DISPOSED) {
                if (next != null) {
                    next.dispose();
                }
                return false;
            }
            if (reference.compareAndSet(current, next)) {
                return true;
            }
        }
    }
}
