/*
 * Two-stage async step for refreshing a package's flags, selected by switchId. Stage 1 (any id
 * other than 0) reads a fetch result and, when it holds values, loads the config store, combines
 * it with a ValueFetcher and chains a stage-0 instance onto it. Stage 0 commits the fetched values
 * unless the package name differs or a registration already exists for that key. Each skipped case
 * returns DataSources.EMPTY.
 */
package unnamed;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class FlagRefreshFunction implements AsyncTransform {

    private final int switchId;
    public final PhenotypeContext context;
    /**
     * Holds the fetch DataSource for stage 1 and the fetched FlagValue for stage 0, depending on
     * which constructor built the instance.
     */
    public final Object result;
    public final FlagConfig config;
    public final String packageName;

    public FlagRefreshFunction(PhenotypeContext context, DataSource dataSource, FlagConfig config, String packageName, int switchId) {

        this.switchId = switchId;

        this.context = context;
        this.result = dataSource;
        this.config = config;
        this.packageName = packageName;
    }

    @Override
    public final DataSource apply(Object input) throws ExecutionException {

        switch (switchId) {
            case 0: {

                String name = (String) input;
                String pkg = this.packageName;
                DataSource source;
                // Only a refresh for the package this function was built for is committed; any
                // other name yields an empty result.
                if (!name.equals(pkg)) {
                    source = DataSources.EMPTY;
                } else {

                    FlagConfig flagConfig = this.config;

                    String str = flagConfig.preferenceKey;

                    // A registration for this preference key and package is already in the
                    // receiver's map, so nothing is committed here.
                    if (PackageChangeReceiver.registrations.containsKey(RegistrationKey.create(str, pkg))) {

                        source = DataSources.EMPTY;

                    } else {
                        FlagValue flagValue = (FlagValue) result;
                        source = context.getStore().commit(flagValue.values);
                    }
                }
                return source;
            }
            default: {

                Void nothing = (Void) input;
                // Reads the value of the fetch future passed in at construction; an empty value
                // map ends the refresh with an empty source.
                FlagValue flagValue = (FlagValue) AppUtils.getDone((Future) result);

                DataSource source;
                if (flagValue.values.isEmpty()) {
                    source = DataSources.EMPTY;
                } else {

                    String myPkgName = packageName;
                    FlagConfig flagConfig = config;
                    PhenotypeContext phenotypeContext = context;
                    // The second constructor takes its arguments in a different order; the stage-0
                    // instance receives the fetched FlagValue as its result.
                    AsyncTransform flagRefresh = new FlagRefreshFunction(myPkgName, flagConfig, phenotypeContext, flagValue, 0);

                    ValueFetcher fetcher = new ValueFetcher(flagConfig.preferenceKey, 5);
                    source = ConfigStore.of(phenotypeContext).load();
                    source = DataSourceWrapper.adapt(source);
                    DataSource transformed = DataSourceOps.withFallback(source, fetcher, phenotypeContext.getExecutor());
                    transformed = DataSourceWrapper.adapt(transformed);

                    // The commit step runs on the context executor only after the loaded store
                    // source resolves.
                    source = DataSourceOps.transformAsync(transformed, flagRefresh, phenotypeContext.getExecutor());
                }

                return source;
            }
        }
    }

    public FlagRefreshFunction(String packageName, FlagConfig config, PhenotypeContext context, FlagValue flagValue, int switchId) {

        this.switchId = switchId;

        this.packageName = packageName;
        this.config = config;
        this.context = context;
        this.result = flagValue;
    }
}
