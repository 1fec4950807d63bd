package unnamed;

/**
 * The activity-scope module of the interaction logging: it holds the factory of the
 * visual-element bindings that screens and views log under.
 */
public final class ActivityModule {
    public final ComponentFactory factory;

    public ActivityModule(ComponentFactory factory) {
        factory.getClass();
        this.factory = factory;
    }

    /** A copy for one activity. */
    public ActivityModule(ActivityModule source) {
        this(source.factory);
    }
}
