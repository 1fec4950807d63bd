package unnamed;

import android.content.Context;

/**
 * Binds the filter source to a context.
 */
public final class ContextBinder {

    public static BoundContext bind(Context context) {
        return new BoundContext(context);
    }
}
