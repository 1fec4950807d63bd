package unnamed;

import java.util.Collections;

/**
 * Generated factory of library services, one per kind (see GeneratedFactory).
 */
public final class BindingProvider extends GeneratedFactory {
    public BindingProvider(BaseProvider a, BaseProvider b, BaseProvider c, int kind) {
        super(kind, a, b, c);
    }

    // The marker only tells this constructor apart from the other one.
    public BindingProvider(BaseProvider a, BaseProvider b, BaseProvider c, int kind,
            Object marker) {
        this(a, b, c, kind);
    }

    @Override
    public Object get() {
        // Kind 5 contributes its service to a multibound set.
        if (kind == 5) {
            return Collections.singleton(super.get());
        }
        return super.get();
    }
}
