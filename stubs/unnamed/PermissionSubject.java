// Stands in for the reactive-streams runtime, under the names the code uses: a BehaviorSubject.
package unnamed;

/**
 * Keeps the latest value and sends it to each new subscriber first, also after completion, so a
 * late subscriber still gets the result.
 */
public final class PermissionSubject extends RxSubject {
    private Object value;
    private boolean hasValue;

    private PermissionSubject() {
    }

    /** Starts without a value. */
    public static PermissionSubject create() {
        return new PermissionSubject();
    }

    public static PermissionSubject create(Object initial) {
        PermissionSubject subject = new PermissionSubject();
        subject.retain(initial);
        return subject;
    }

    public static PermissionSubject withValue(Object initial) {
        return create(initial);
    }

    @Override
    void retain(Object next) {
        value = next;
        hasValue = true;
    }

    @Override
    void replay(SubjectSubscription subscriber) {
        if (hasValue) {
            subscriber.onNext(value);
        }
    }

    /** The latest value, or null before the first. */
    public synchronized Object getValue() {
        return value;
    }

    public Object get() {
        return getValue();
    }

    public Object getLatest() {
        return getValue();
    }

    public void set(Object next) {
        onNext(next);
    }

    /** This subject as a plain source, without its observer side. */
    public RxObservable asObservable() {
        return of(this);
    }
}
