package unnamed;

import java.util.Collections;

/**
 * Generated factory of library services, one per kind (see GeneratedFactory).
 */
public final class MappingProvider extends GeneratedFactory {
    public MappingProvider(BaseProvider a, int kind) {
        super(kind, a);
    }

    @Override
    public Object get() {
        // Kinds 8 and 12 contribute their service to a multibound set.
        if (kind == 8 || kind == 12) {
            return Collections.singleton(super.get());
        }
        return super.get();
    }
}
