/*
 * Binds to the service carried by a ServiceBinder and publishes the job's status, paired with this
 * connection's export mode, into an ExportSession that it stores in the shared SavedStateHolder
 * for later takeRestoredState calls. On connect it marks the holder restored. On disconnect it
 * clears that flag and, if a caller has armed the holder, replaces the stored state with an empty
 * stream. Complete statuses of the job are also sent to a result handler.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public final class ExportServiceConnection implements ServiceConnection {
    public FilterEntrySource boundService;
    public final ExportMode mode;
    public final SavedStateHolder state;
    public final ExportSession subscriptions;
    public final int requestId;
    public final String requestKey;

    public ExportServiceConnection(SavedStateHolder state, ExportMode mode, ExportRequest request) {
        this.state = state;
        this.subscriptions = new ExportSession();
        Checks.checkArgument(mode != ExportMode.NONE);
        this.mode = mode;
        this.requestId = request.jobId;
        this.requestKey = CardRegistry.keyOf(request.toProto());
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        // Assumes an in-process ServiceBinder; any other IBinder type throws ClassCastException
        // here.
        ServiceBinder binder = (ServiceBinder) service;
        this.boundService = binder.service;
        synchronized (SavedStateHolder.class) {
            this.state.restored = true;
            this.state.savedState = this.subscriptions;
        }
        RxObservable states = this.boundService.getEntry(this.requestId);
        RxObservable modeSource = RxObservable.just(this.mode);
        MappingFunction mapper = new MappingFunction(7);
        RxObservable mappedStates = states.onErrorReturn(mapper);
        dve defaultFunction = Checks.defaultFunction;
        // The mode source emits once, so a (mode, status) Pair follows each status emitted by the
        // mapped stream.
        RxObservable.combineLatest(modeSource, mappedStates, new ResultMapper(0)).subscribe(this.subscriptions);
        // This branch subscribes to the unmapped stream, so its errors go to the second consumer
        // instead of the mapper.
        states.ofType(CompleteStatus.class).subscribe(new ResultHandler(this, 10), new NoOpConsumer(1));
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        synchronized (this.state) {
            this.state.restored = false;
            // Only when takeRestoredState has armed the holder is the stored session swapped for
            // an empty stream.
            if (this.state.armed) {
                this.state.savedState = RxObservable.empty();
            }
        }
    }
}
