/*
 * Produces one of many configuration or service objects from a single delegate Provider, choosing
 * the object by the kind given at construction. Depending on kind, the delegate is used in one of
 * four ways. It may be a ContextHolder, or a ProviderFactory whose of field holds an Optional or a
 * Map. It may also be a DelegatingProvider to resolve, or a plain Provider to call. A delegate of
 * the wrong type for its kind fails with ClassCastException at the cast.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;

import java.util.Map;
import java.util.Random;
import java.util.concurrent.Executors;

public final class ServiceFactory implements ConfigProvider{
    private final int kind;
    private final Provider delegate;

    /**
     * kind selects the switch branch in get; values outside 0 to 19 fall through to the default
     * branch.
     */
    public ServiceFactory(Provider delegate, int kind) {
        this.kind = kind; this.delegate = delegate;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0: {
                Context context = ((ContextHolder) delegate).getContext();
                JankMetricConfigBuilder jankBuilder = JankMetricConfig.newBuilder();
                // The jank metric is enabled only when the named feature flag is on for this
                // context.
                jankBuilder.setEnabled(FeatureFlags.isEnabled(context, "snapseed:enable_primes_jank_metric"));
                return jankBuilder.build();
            }
            case 1:
                ((ContextHolder) delegate).getContext();
                ThreadNamer threadNamer = new ThreadNamer();
                threadNamer.setNameFormat("gil-logging-%d");
                threadNamer.priority = 4;
                // A scheduled pool with one thread, wrapped as a listening executor, so logging
                // tasks run one at a time on it.
                ListeningScheduledExecutorService gilExecutor =
                        AppUtils.listeningDecorator(
                                Executors.newScheduledThreadPool(1, ThreadNamer.build(threadNamer)));
                gilExecutor.getClass();
                return gilExecutor;
            case 2: {
                Context context = ((ContextHolder) delegate).getContext();
                MemoryMetricConfigBuilder memoryBuilder = MemoryMetricConfig.newBuilder();
                memoryBuilder.enablement =
                        FeatureFlags.isEnabled(context, "snapseed:enable_primes_memory_metric") ? 3 : 2;
                return memoryBuilder.build();
            }
            case 3:
                return new ClientProviderImpl(delegate);
            case 4: {
                // When no request is present, the default has code 4. The check then accepts only
                // codes 3 and 4, so a supplied request with any other code fails here.
                Request request = (Request) ((Optional) ((ProviderFactory) delegate).of).or(new Request(4, null));
                int code = request.code;
                Checks.check(code == 4 || code == 3);
                return new RequestWrapper(request);
            }
            case 5: {
                ActivityModule snapshot = (ActivityModule) delegate.get();
                return new ActivityModule(snapshot);
            }
            case 6: {
                Map map = (Map) ((ProviderFactory) delegate).of;
                // Makes sure the metric defaults are loaded
                DefaultsTable defaults = MetricDefaults.DEFAULTS;
                return new MetricServiceMap(map);
            }
            case 7:
                // Cases 7 to 15 follow one pattern: getOrCreate receives the Optional and a
                // numbered SingletonSupplier, and the following getClass() throws if the result is
                // null.
                ExtraMetricConfig extraConfig =
                        (ExtraMetricConfig) OptionalUtils.getOrCreate((Optional) ((ProviderFactory) delegate).of,
                                new SingletonSupplier(2));
                extraConfig.getClass();
                return extraConfig;
            case 8:
                BaseMetricConfig baseConfig =
                        (BaseMetricConfig) OptionalUtils.getOrCreate((Optional) ((ProviderFactory) delegate).of,
                                new SingletonSupplier(0));
                baseConfig.getClass();
                return baseConfig;
            case 9:
                // The Optional comes from resolve(), so its content depends on the
                // DelegatingProvider's kind: the wrapped provider itself for kind 0, and that
                // provider's value for any other kind.
                ThreadPool threadPool =
                        (ThreadPool) OptionalUtils.getOrCreate(((DelegatingProvider) delegate).resolve(),
                                new SingletonSupplier(9));
                threadPool.getClass();
                return threadPool;
            case 10:
                JankMetricConfig jankConfig =
                        (JankMetricConfig) OptionalUtils.getOrCreate(((DelegatingProvider) delegate).resolve(),
                                new SingletonSupplier(3));
                jankConfig.getClass();
                return jankConfig;
            case 11:
                TraceMetricConfig traceConfig =
                        (TraceMetricConfig) OptionalUtils.getOrCreate((Optional) ((ProviderFactory) delegate).of,
                                new SingletonSupplier(4));
                traceConfig.getClass();
                return traceConfig;
            case 12: {
                Optional poolConfigOptional = (Optional) ((ProviderFactory) delegate).of;
                PoolConfig poolConfig = new PoolConfig(null);
                // The check is made on the fallback PoolConfig even when the Optional already
                // holds a value, which is then returned in its place.
                Checks.check(poolConfig.poolSize > 0, "Thread pool size must be less than or equal to %s", 2);
                return (PoolConfig) poolConfigOptional.or(poolConfig);
            }
            case 13:
                NetworkMetricConfig networkConfig =
                        (NetworkMetricConfig) OptionalUtils.getOrCreate((Optional) ((ProviderFactory) delegate).of,
                                new SingletonSupplier(10));
                networkConfig.getClass();
                return networkConfig;
            case 14:
                StorageMetricConfig storageConfig =
                        (StorageMetricConfig) OptionalUtils.getOrCreate((Optional) ((ProviderFactory) delegate).of,
                                new SingletonSupplier(6));
                storageConfig.getClass();
                return storageConfig;
            case 15:
                TimerMetricConfig timerConfig =
                        (TimerMetricConfig) OptionalUtils.getOrCreate((Optional) ((ProviderFactory) delegate).of,
                                new SingletonSupplier(8));
                timerConfig.getClass();
                return timerConfig;
            case 16:
                return new Telemetry(((ContextHolder) delegate).getContext());
            case 17: {
                Registry registry = (Registry) delegate.get();
                // The seed is the time elapsed since boot, so Randoms made at different moments
                // get different seeds.
                return new Random(SystemClock.elapsedRealtime());
            }
            case 18: {
                Primes primes = (Primes) delegate.get();
                // Primes.initialize receives the instance on every call of this kind, before
                // getClass() rejects a null one.
                Primes.initialize(primes);
                primes.getClass();
                return primes;
            }
            case 19:
                // Falls back to a new Registry only when the resolved Optional is absent.
                return (Registry) ((DelegatingProvider) delegate)
                        .resolve().or(new Registry());
            default: {
                Registry registry = (Registry) delegate.get();
                return new DefaultService();
            }
        }
    }
}
