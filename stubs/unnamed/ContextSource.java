// Stand-in for the context source of the clearcut logging client.
package unnamed;

import android.content.Context;

/** Gives the logging client its context. */
public interface ContextSource {
    Context getContext();
}
