/*
 * Lazily reads one typed flag value and caches it per snapshot version. get and getValue resolve a
 * PhenotypeContext and call loadValue. loadValue returns the cached value while the storage
 * snapshot's version has not moved; otherwise, under the instance lock, it rebuilds the value from
 * an account-scoped query, the stored flag map or the default. The snapshot is fetched once per
 * instance, and the volatile fields let the unlocked fast path see values written inside the lock.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import java.io.IOException;

public final class PhenotypeFlag implements ValueSupplier {

    private final String packageName;
    private final String flagName;
    /**
     * -1 sits below any snapshot version of 0 or more, so the first load always recomputes.
     */
    private volatile int cachedVersion = -1;
    private volatile Object cachedValue;
    private volatile Snapshot snapshot;
    public static final int initialVersion;
    private static volatile ConfigCache configCache;
    /**
     * Holds the raw string default until first use when useDefault is set, and the parsed value
     * afterwards.
     */
    private Object defaultValue;
    private final FlagSource flagFactory;
    private volatile boolean useDefault;

    static {
        initialVersion = 0;
        // Built once at class load with a ConditionalAction of index 0.
        configCache = new ConfigCache(new ConditionalAction(0));
    }

    public PhenotypeFlag(String flagName, FlagSource flagFactory, String defaultValue) {

        this.packageName = "com.google.android.libraries.performance.primes";
        this.flagName = flagName;
        this.defaultValue = defaultValue;
        this.flagFactory = flagFactory;

        // Marks defaultValue as an unparsed string, to be converted through the flag source when
        // first needed.
        this.useDefault = true;
    }

    public PhenotypeFlag(String packageName, String flagName, Object defaultValue, FlagSource flagFactory) {
        this.packageName = packageName;
        this.flagName = flagName;
        this.defaultValue = defaultValue;
        this.flagFactory = flagFactory;
        this.useDefault = false;
    }

    private final Object loadValue(PhenotypeContext context) {

        int currentVersion = cachedVersion;
        Object currentValue = cachedValue;

        // Fast path without locking; the lock is taken only when no snapshot exists yet, the
        // cached version is behind the snapshot, or nothing is cached.
        if (snapshot == null || currentVersion < snapshot.getVersion() || currentValue == null) {

            synchronized (this) {

                // Checked again inside the lock because another thread may have set it in the
                // meantime.
                if (snapshot == null) {

                    FlagSource flagSource = flagFactory;
                    String packageName = this.packageName;
                    PhenotypeContext.ensureInitialized();
                    Context androidContext = context.context;
                    String resolvedPackageName = PhenotypeUtil.resolvePackage(androidContext, packageName);
                    snapshot = flagSource.getStorage(context, resolvedPackageName).snapshot;
                }

                if (cachedVersion < snapshot.getVersion()) {
                    // Reached only when the snapshot has advanced; for example, cachedVersion -1
                    // and a snapshot version of 0 lead here on the first call.
                    cachedVersion = snapshot.getVersion();
                    PhenotypeContext.ensureInitialized();

                    String flagName = this.flagName;
                    String packageName = this.packageName;
                    FlagSource flagFactory = this.flagFactory;

                    OptionalValue accountOptional = AccountHelper.getAccount(context.context);
                    boolean isPresent = accountOptional.isPresent();
                    Object accountFlagValue = null;
                    if (isPresent) {
                        Object object2 = accountOptional.get();

                        Uri uri = PhenotypeUtil.buildUri(packageName);
                        // Queries the account-scoped reader for this flag under the package's URI;
                        // a null answer leaves the account value null.
                        String query = ((AccountFlagReader) object2).query(uri, null, flagName);
                        if (query != null) {
                            accountFlagValue = flagFactory.fromString(query);
                        }
                    }
                    Object object3 = accountFlagValue;

                    Context androidContext = context.context;
                    String resolvedPackageName = PhenotypeUtil.resolvePackage(androidContext, packageName);
                    if (flagFactory.directBootAware) {
                        String string2 = "DirectBoot aware package %s can not access account-scoped flags.";
                        Checks.checkState(true, string2, resolvedPackageName);
                    }
                    TaskExecutor executor = (TaskExecutor) context.getExecutor();

                    ConfigLoader configLoader = new ConfigLoader(context, resolvedPackageName, 3);
                    // Starts a background config load for the resolved package; its result is not
                    // awaited.
                    FutureChecks.ignoreResult(executor.submit(configLoader));

                    // Reads the stored raw value for this flag name from the storage's flag map.
                    Object o = ((FlagMap) flagFactory.getStorage(context, resolvedPackageName).getFlags().values).get(flagName);

                    Object object5 = null;
                    if (o != null) {
                        try {
                            // Makes the IOException catch below legal.
                            if (false) {
                                throw (IOException) null;
                            }
                            // The converter turns the stored raw value into the flag's type; a
                            // ClassCastException leaves the stored value null.
                            object5 = flagFactory.converter.convert(o);
                        } catch (ClassCastException | IOException e) {
                        }
                    }

                    // When an account is present its value wins even if it is null, so the stored
                    // value is used only when there is no account.
                    if (true != accountOptional.isPresent()) {
                        object3 = object5;
                    }

                    Object object7 = object3;
                    if (object7 == null) {
                        // Double-checked: the string default is parsed at most once, then
                        // useDefault is cleared so later loads read the parsed object.
                        if (useDefault) {

                            synchronized (this) {
                                if (useDefault) {
                                    FlagSource flagFactory2 = this.flagFactory;
                                    String string = (String) defaultValue;
                                    Object parsed = flagFactory2.fromString(string);
                                    // Throws NullPointerException if parsing yields null, so this
                                    // path never stores a null default.
                                    parsed.getClass();
                                    defaultValue = parsed;
                                    useDefault = false;
                                }
                            }
                        }

                        object7 = defaultValue;
                    }
                    cachedValue = object7;
                }
                currentValue = cachedValue;
            }
        }

        return currentValue;
    }

    public final Object getValue(Context context) {

        // Uses the application context in place of the caller's; getClass throws
        // NullPointerException if none is returned.
        context = context.getApplicationContext();
        context.getClass();

        PhenotypeContext phenotypeContext = PhenotypeContext.of(context);

        return loadValue(phenotypeContext);
    }

    @Override
    public final Object get() {
        Object businessLogicContext = PhenotypeContext.instance;

        // Marks the context as set and installs a DefaultLogger if none exists, before the static
        // context is checked.
        PhenotypeState.contextSet = true;

        if (PhenotypeState.logger == null) {

            DefaultLogger defaultLogger = new DefaultLogger();
            PhenotypeState.logger = defaultLogger;
        }

        Context context = PhenotypeContext.staticContext;

        if (context == null) {
            // Without a static context the shared state is reset before the IllegalStateException
            // is thrown.
            PhenotypeState.reset();
            throw new IllegalStateException("Must call PhenotypeContext.setContext() first");
        }

        PhenotypeContext phenotypeContext = PhenotypeContext.of(context);

        return loadValue(phenotypeContext);
    }
}
