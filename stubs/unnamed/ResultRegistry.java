// Stand-in for the analytics library's event registry of an app id; it dispatches nothing here.
package unnamed;

import android.content.Context;

/** The event-logging registry of one app id. */
public final class ResultRegistry implements ResultsProvider {
    public final Context context;
    public final int appId;
    public final TaskRunner taskRunner;
    public final ResultStore store;

    public ResultRegistry(Context context, int appId, ContextualFactory factory, LocalizedString names,
            TaskRunner taskRunner, ResultStore store, Preferences preferences) {
        this.context = context;
        this.appId = appId;
        this.taskRunner = taskRunner;
        this.store = store;
    }
}
