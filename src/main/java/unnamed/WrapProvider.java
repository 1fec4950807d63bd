package unnamed;

import java.util.Collections;

/**
 * Generated factory of library services, one per kind (see GeneratedFactory).
 */
public final class WrapProvider extends GeneratedFactory {
    public WrapProvider(BaseProvider a, BaseProvider b, int kind) {
        super(kind, a, b);
    }

    // The marker only tells this constructor apart from the other one.
    public WrapProvider(BaseProvider a, BaseProvider b, int kind, Object marker) {
        this(a, b, kind);
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0:
                // The interaction-logging module of an activity, around the frame's binding factory.
                return new ActivityModule((ComponentFactory) input(1).get());
            case 1:
                return new SettingsHolder();
            case 3:
                // The stand-in telemetry client uses none of the services the overlay would build.
                return new Primes();
            case 7:
            case 8:
            case 9:
            case 10:
            case 11: {
                // A metric service joins the set only when its optional config is bound.
                Optional config = (Optional) input(0).get();
                return config.isPresent() ? Collections.singleton(input(1).get()) : Collections.emptySet();
            }
            default:
                return super.get();
        }
    }
}
