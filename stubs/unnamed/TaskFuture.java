// Stands in for the adapter of a Play services Task to a ListenableFuture; the task here is the
// RxSingle of a render.
package unnamed;

/** A future completed with the value or the error of a single, which it subscribes to at once. */
public final class TaskFuture extends cze {
    public TaskFuture(RxSingle task) {
        task.subscribe(this::set, error -> setException((Throwable) error));
    }
}
