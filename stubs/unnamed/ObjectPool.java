// Stands in for androidx Pools.SimplePool, handing on to it.
package unnamed;

import androidx.core.util.Pools;

public class ObjectPool extends Pools.SimplePool {
    public ObjectPool(int maxPoolSize) {
        super(maxPoolSize);
    }
}
