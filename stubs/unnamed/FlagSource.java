// Stand-in for the Phenotype flag factory: where a flag's stored value is read and how it is parsed.
package unnamed;

import java.util.Set;

/** Storage lookup and value conversion for the flags of one factory. */
public final class FlagSource {
    public final boolean directBootAware;
    public final Set logSources;
    public final Converter parser;
    public final Converter converter;

    public FlagSource(boolean directBootAware, Set logSources, Converter parser, Converter converter) {
        this.directBootAware = directBootAware;
        this.logSources = logSources;
        this.parser = parser;
        this.converter = converter;
    }

    /** The store of a package, registered once so that a change broadcast for it refreshes it. */
    public ConfigStore getStorage(PhenotypeContext context, String packageName) {
        ConfigStore store = context.getStore();
        RegistrationKey key = RegistrationKey.create(packageName, "");
        if (!PackageChangeReceiver.registrations.containsKey(key)) {
            PackageChangeReceiver.registrations.putIfAbsent(key, new ButtonHolder(new Registration(store)));
        }
        return store;
    }

    /** Parses a flag's string form (a default or an account-scoped value). */
    public Object fromString(String value) {
        return parser.convert(value);
    }
}
