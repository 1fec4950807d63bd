package unnamed;

import android.content.Context;

/**
 * Provides the application context, taken from the component's context module or given directly.
 */
public final class ContextHolder implements Provider, ContextSource {
    private final Context context;

    public ContextHolder(IntroTracker contextModule) {
        this(contextModule.context);
    }

    public ContextHolder(Context context) {
        context.getClass();
        this.context = context;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public Object get() {
        return context;
    }
}
