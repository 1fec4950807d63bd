package unnamed;

import java.util.Collections;

/**
 * Generated factory of library services, one per kind (see GeneratedFactory).
 */
public final class SetupProvider extends GeneratedFactory {
    public SetupProvider(BaseProvider a, BaseProvider b, BaseProvider c, BaseProvider d,
            BaseProvider e, int kind) {
        super(kind, a, b, c, d, e);
    }

    // The marker only tells this constructor apart from the other one.
    public SetupProvider(BaseProvider a, BaseProvider b, BaseProvider c, BaseProvider d,
            BaseProvider e, int kind, Object marker) {
        this(a, b, c, d, e, kind);
    }

    @Override
    public Object get() {
        if (kind == 1) {
            // The logging client's interaction log; the stand-in needs none of the client's inputs.
            return new IntroBuilder();
        }
        // Kind 2 contributes its service to a multibound set.
        if (kind == 2) {
            return Collections.singleton(super.get());
        }
        return super.get();
    }
}
