// Stand-in for the Phenotype map of flag name to stored value.
package unnamed;

import java.util.HashMap;

/** Stored flag values by flag name. */
public final class FlagMap extends HashMap<String, Object> {
}
