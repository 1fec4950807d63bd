package unnamed;

/** The formatter registry of an editor that shows no parameter values: empty. */
public final class DefaultFormatterRegistry {
    public static final FormatterSourceRegistry INSTANCE = ImmutableMap.of();

    private DefaultFormatterRegistry() {}
}
