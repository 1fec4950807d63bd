// Stands in for the reactive-streams runtime, under the names the code uses: groupBy with the value as
// its own key.
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends one GroupedSource per distinct value, keyed by that value; each group sends its value every
 * time it comes. A group keeps its values for a subscriber that comes later, so groups buffer
 * without bound and bufferSize only has to be positive.
 */
public final class BufferedObservable extends RxObservable {
    private final RxObservable grouped;

    public BufferedObservable(RxObservableSource source, int bufferSize) {
        RxPreconditions.verifyPositive(bufferSize, "bufferSize");
        grouped = relay(source, observer -> new Relay(observer) {
            private final Map<Object, Group> groups = new HashMap<>();

            @Override
            public void onNext(Object value) {
                if (isDisposed()) {
                    return;
                }
                Group group = groups.get(value);
                if (group == null) {
                    group = new Group(value);
                    groups.put(value, group);
                    downstream.onNext(group);
                }
                group.values.onNext(value);
            }

            @Override
            public void onError(Throwable error) {
                for (Group group : groups.values()) {
                    group.values.onError(error);
                }
                super.onError(error);
            }

            @Override
            public void onComplete() {
                for (Group group : groups.values()) {
                    group.values.onComplete();
                }
                super.onComplete();
            }
        });
    }

    @Override
    protected void subscribeActual(RxObserver observer) {
        grouped.subscribe(observer);
    }

    private static final class Group extends GroupedSource {
        final ExportSession values = new ExportSession();

        Group(Object key) {
            super(key);
        }

        @Override
        protected void subscribeActual(RxObserver observer) {
            values.subscribe(observer);
        }
    }
}
