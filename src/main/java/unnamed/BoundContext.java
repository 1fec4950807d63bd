package unnamed;

import android.content.Context;

/**
 * The filter source of one context.
 */
public final class BoundContext implements FilterProvider {
    public final Context context;

    BoundContext(Context context) {
        context.getClass();
        this.context = context;
    }
}
