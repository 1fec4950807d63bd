// Stands in for the reactive-streams runtime, under the names the code uses: a ReplaySubject (one per
// export job, and the export results kept across a recreated activity).
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Keeps every value and sends them all, in order, to each new subscriber before the live ones. */
public final class ExportSession extends RxSubject {
    private final List<Object> values = new ArrayList<>();

    @Override
    void retain(Object value) {
        values.add(value);
    }

    @Override
    void replay(SubjectSubscription subscriber) {
        for (Object value : values) {
            subscriber.onNext(value);
        }
    }
}
