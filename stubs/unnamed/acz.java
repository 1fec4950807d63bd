// Stands in for the savedstate library's SavedStateRegistry.SavedStateProvider under its
// rewritten name.
package unnamed;

import android.os.Bundle;

/** Gives the state to save under its key. */
public interface acz {
    Bundle saveState();
}
