package unnamed;

import android.content.Context;

/** Resolves a string for a context; bound in the root module. */
public interface LocalizedString {
    String getString(Context context);
}
