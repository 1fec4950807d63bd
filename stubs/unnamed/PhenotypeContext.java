// Stand-in for the Phenotype (server flags) client context of Play services. No flag server is
// reachable here: the store stays empty, so every flag answers its default.
package unnamed;

import android.content.Context;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** The flag client of one application: its context, executor and flag store. */
public final class PhenotypeContext {
    public static volatile PhenotypeContext instance;
    public static volatile Context staticContext;
    public final Context context;
    private final ConfigStore store;
    private TaskExecutor executor;

    private PhenotypeContext(Context context) {
        this.context = context;
        this.store = new ConfigStore(context.getPackageName());
    }

    public static synchronized PhenotypeContext of(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.context != app) {
            instance = new PhenotypeContext(app);
            staticContext = app;
        }
        return instance;
    }

    /** Nothing needs loading before flags are read here. */
    public static void ensureInitialized() {
    }

    /** The flag client's background executor (a listening one, as submit callers expect). */
    public synchronized Executor getExecutor() {
        if (executor == null) {
            executor = AppUtils.listeningDecorator(
                    Executors.newSingleThreadScheduledExecutor(new NamedThreadFactory(0)));
        }
        return executor;
    }

    public ConfigStore getStore() {
        return store;
    }

    public Context getApplicationContext() {
        return context;
    }
}
