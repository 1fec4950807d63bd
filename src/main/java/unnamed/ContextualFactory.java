package unnamed;

import android.content.Context;

/**
 * The context a logging binding of the root module is made for, with the kind of that binding
 * (3 event logger, 4 registry, 5 result store).
 */
public final class ContextualFactory {
    public final Context context;
    public final int kind;

    public ContextualFactory(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }
}
