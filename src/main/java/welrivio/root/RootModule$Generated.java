/*
 * Binds services into a ServiceLocator on demand. registerDefaults stores one flag. bind maps the
 * requested class's name to an index from 0 to 27 and runs that index's case. Each case first
 * calls a static initializer on a holder class, such as ensureInitialized, ensureInstance or
 * initEngine, and then registers one or more instances under an interface key. Some cases
 * construct their objects, some take them from an entry point on the context, and some read
 * services that other cases register, so those services must be obtainable from the locator when
 * the dependent class is bound. Class names not in the map are ignored.
 */
package welrivio.root;

import android.app.Application;
import android.content.Context;

import j$.util.DesugarCollections;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.ActivityEntryPoint;
import unnamed.ActivityComponentHolder;
import unnamed.ItemListHolder;
import unnamed.ItemFactory;
import unnamed.ModuleComponentHolder;
import unnamed.ModuleList;
import unnamed.FilterListProvider;
import unnamed.FilterStep;
import unnamed.ParameterStateProvider;
import unnamed.SharedStateHolder;
import unnamed.MinimumCropSizeEnforcer;
import unnamed.ProcessorHolder;
import unnamed.WhiteBalanceProcessor;
import unnamed.RawImageLoader;
import unnamed.RawFilterPositioner;
import unnamed.FilterEngineHolder;
import unnamed.RawFilterValidator;
import unnamed.PickerFilterSource;
import unnamed.PickerFactory;
import unnamed.FilterProviderSource;
import unnamed.FilterProviderFactory;
import unnamed.ClientManager;
import unnamed.ClientProvider;
import unnamed.FilterProvider;
import unnamed.IntroTracker;
import unnamed.ActivityModule;
import unnamed.Primes;
import unnamed.ContextualFactory;
import unnamed.EditorComponentHolder;
import unnamed.ProviderContract;
import unnamed.NamedThreadFactory;
import unnamed.FilterProcessor;
import unnamed.CardStateHolder;
import unnamed.CardModelImpl;
import unnamed.CardModel;
import unnamed.CardDataSource;
import unnamed.CardDataSourceImpl;
import unnamed.CardDataHolder;
import unnamed.ImageLoader2;
import unnamed.ScanResultHandler;
import unnamed.LocalizedString;
import unnamed.ResultComponentHolder;
import unnamed.ResultObserver;
import unnamed.ResultHandler;
import unnamed.ValueProviderHolder;
import unnamed.ScanResultFactory;
import unnamed.ResultsProvider;
import unnamed.ScanResultHolder;
import unnamed.ResultEntry;
import unnamed.ResultHub;
import unnamed.ValueProvider;
import unnamed.ExtraValueHolder;
import unnamed.LocalizedStringImpl;
import unnamed.LocalizedStringHolder;
import unnamed.Settings;
import unnamed.TaskRunner;
import unnamed.ResultStore;
import unnamed.ResultStoreImpl;
import unnamed.ResultSet;
import unnamed.ResultRegistry;
import unnamed.ValueCollector;
import unnamed.Preferences;
import unnamed.ModuleHolder;
import unnamed.ResultObserverImpl;
import unnamed.ResultHandlerImpl;
import unnamed.ResultObserverHolder;
import unnamed.ServiceLocator;
import unnamed.ModuleBinder;
import unnamed.ValueSource;
import unnamed.ValueConsumer;
import unnamed.ColorValueHolder;
import unnamed.ResultHubProvider;
import unnamed.ResultHubConsumer;
import unnamed.SessionTracker;
import unnamed.SessionListener;
import unnamed.SessionHolder;
import unnamed.AppUtils;
import unnamed.Checks;
import unnamed.BitmapUtils;

public final class RootModule$Generated implements ModuleBinder {
    private HashMap indexMap;

    /**
     * Thrown when an index has no case in its band; indices 0 to 27 each have a case, so this
     * fires only for an index outside that range.
     */
    private static void throwUnhandledIndex() {
        throw new IllegalStateException("Index not handled. This implies a bug in the ModuleCompiler.");
    }

    @Override
    public final void registerDefaults(ServiceLocator serviceLocator) {
        // The flag is registered as true regardless of the context or any other input.
        serviceLocator.register("IS_RELEASE_BUILD", true);
    }

    @Override
    public final void bind(Context context, Class type, ServiceLocator serviceLocator) {
        // The map is built once, on the first bind, while holding this object's lock; its initial
        // capacity of 38 leaves room for the 28 entries without a resize.
        synchronized (this) {
            if (indexMap == null) {
                indexMap = new HashMap(38);
                // Keys are name strings from static fields of the holder classes and are compared
                // with type.getName(), so a class binds only if its getName() equals one of these
                // strings exactly.
                indexMap.put(ModuleComponentHolder.interfaceName3, 0);
                indexMap.put(FilterEngineHolder.filterClassName, 1);
                indexMap.put(ModuleComponentHolder.interfaceName2, 2);
                indexMap.put(ModuleHolder.interfaceName2, 3);
                indexMap.put(PickerFactory.className, 4);
                indexMap.put(FilterProviderFactory.className, 5);
                indexMap.put(ActivityComponentHolder.interfaceName, 6);
                indexMap.put(ActivityComponentHolder.interfaceName2, 7);
                indexMap.put(EditorComponentHolder.interfaceName, 8);
                indexMap.put(SharedStateHolder.TAG, 9);
                indexMap.put(CardStateHolder.interfaceName, 10);
                indexMap.put(CardDataHolder.interfaceName, 11);
                indexMap.put(ModuleComponentHolder.interfaceName, 12);
                indexMap.put(ScanResultHolder.interfaceName, 13);
                indexMap.put(LocalizedStringHolder.interfaceName, 14);
                indexMap.put(ResultObserverHolder.interfaceName, 15);
                indexMap.put(ResultObserverHolder.interfaceName2, 16);
                indexMap.put(ModuleHolder.interfaceName4, 17);
                indexMap.put(ResultComponentHolder.interfaceName3, 18);
                indexMap.put(ModuleHolder.interfaceName, 19);
                indexMap.put(ModuleHolder.interfaceName3, 20);
                indexMap.put(ModuleHolder.interfaceName5, 21);
                indexMap.put(ItemListHolder.interfaceName, 22);
                indexMap.put(ValueProviderHolder.interfaceName, 23);
                indexMap.put(ValueProviderHolder.interfaceName2, 24);
                indexMap.put(ResultComponentHolder.interfaceName, 25);
                indexMap.put(ResultComponentHolder.interfaceName2, 26);
                indexMap.put(SessionHolder.interfaceName, 27);
            }
        }
        Integer index = (Integer)indexMap.get(type.getName());
        // Unmapped names return quietly, so bind can be called for any class without error.
        if (index == null) {
            return;
        }
        // Dispatch runs in three bands, 0 to 8, 9 to 17 and 18 to 27, each with its own switch;
        // for example, index 12 fails the first test, passes the second and runs case 12.
        if (index < 9) {
            switch (index) {
                case 0:
                    ModuleComponentHolder.ensureInitialized();
                    // A fresh ModuleList is registered as the FilterListProvider on each bind of
                    // this index.
                    serviceLocator.register(FilterListProvider.class, new ModuleList());
                    return;
                case 1:
                    // This case initializes through initEngine rather than ensureInitialized, and
                    // then registers a new RawFilterValidator as the FilterStep.
                    FilterEngineHolder.initEngine();
                    serviceLocator.register(FilterStep.class, new RawFilterValidator());
                    return;
                case 2:
                    ModuleComponentHolder.ensureInitialized();
                    serviceLocator.register(ParameterStateProvider.class, new RawFilterPositioner());
                    return;
                case 3:
                    ModuleHolder.ensureInitialized();
                    // Reads the ClientProvider that case 4 registers, and asks it for a client for
                    // this app; the app id passes through Checks.requireValidId before
                    // AppUtils.appNameForId maps it to a name.
                    serviceLocator.register(ClientManager.class,
                            ((ClientProvider)serviceLocator.get(ClientProvider.class)).getClient(context,
                                    AppUtils.appNameForId(Checks.requireValidId(AppUtils.getAppId(context)))));
                    return;
                case 4:
                    // Cases 4 to 8 take their instance from an entry point interface that
                    // AppUtils.getEntryPoint looks up on the context, rather than constructing it
                    // here.
                    PickerFactory.ensureInstance();
                    serviceLocator.register(ClientProvider.class,
                            ((PickerFilterSource)AppUtils.getEntryPoint(context, PickerFilterSource.class)).getPicker());
                    return;
                case 5:
                    FilterProviderFactory.ensureInstance();
                    serviceLocator.register(FilterProvider.class,
                            ((FilterProviderSource)AppUtils.getEntryPoint(context, FilterProviderSource.class)).getFilterProvider());
                    return;
                case 6:
                    ActivityComponentHolder.ensureInitialized();
                    serviceLocator.register(IntroTracker.class,
                            ((ActivityEntryPoint)AppUtils.getEntryPoint(context, ActivityEntryPoint.class)).getIntroTracker());
                    return;
                case 7:
                    ActivityComponentHolder.ensureInitialized();
                    serviceLocator.register(ActivityModule.class,
                            ((ActivityEntryPoint)AppUtils.getEntryPoint(context, ActivityEntryPoint.class)).getActivityModule());
                    return;
                case 8:
                    EditorComponentHolder.ensureInitialized();
                    serviceLocator.register(Primes.class,
                            ((ProviderContract)AppUtils.getEntryPoint(context, ProviderContract.class)).getAssetLoader());
                    return;
                default:
                    throwUnhandledIndex();
                    return;
            }
        }
        if (index < 18) {
            switch (index) {
                case 9:
                    SharedStateHolder.ensureInitialized();
                    // Two registerAll calls each add one FilterProcessor under the same key, with
                    // ProcessorHolder initialized only between them, so MinimumCropSizeEnforcer is
                    // supplied before WhiteBalanceProcessor.
                    serviceLocator.registerAll(FilterProcessor.class, new FilterProcessor[] { new MinimumCropSizeEnforcer() });
                    ProcessorHolder.ensureInitialized();
                    serviceLocator.registerAll(FilterProcessor.class, new FilterProcessor[] { new WhiteBalanceProcessor() });
                    return;
                case 10:
                    CardStateHolder.ensureInstance();
                    serviceLocator.register(CardModel.class, new CardModelImpl());
                    return;
                case 11:
                    CardDataHolder.ensureInstance();
                    // Unlike its neighbours, CardDataSourceImpl is built with the context passed
                    // to bind.
                    serviceLocator.register(CardDataSource.class, new CardDataSourceImpl(context));
                    return;
                case 12:
                    ModuleComponentHolder.ensureInitialized();
                    serviceLocator.register(ImageLoader2.class, new RawImageLoader());
                    return;
                case 13: {
                    ScanResultHolder.ensureInitialized();
                    // The ContextualFactory is built from the context and wrapped in
                    // ScanResultFactory, which is registered as the ScanResultHandler that case 18
                    // reads.
                    ContextualFactory contextualFactory = new ContextualFactory(context, 3);
                    serviceLocator.register(ScanResultHandler.class, new ScanResultFactory(contextualFactory));
                    return;
                }
                case 14:
                    LocalizedStringHolder.ensureInitialized();
                    serviceLocator.register(LocalizedString.class, new LocalizedStringImpl());
                    return;
                case 15:
                    ResultObserverHolder.ensureInitialized();
                    serviceLocator.register(ResultObserver.class, new ResultObserverImpl());
                    return;
                case 16:
                    ResultObserverHolder.ensureInitialized();
                    // Keyed by the concrete ResultHandlerImpl class, not an interface, because
                    // case 18 reads it back under that same class.
                    serviceLocator.register(ResultHandlerImpl.class, new ResultHandlerImpl());
                    return;
                case 17:
                    ModuleHolder.ensureInitialized();
                    // Lists the ResultRegistry, which case 21 registers, as a ResultsProvider, so
                    // that registry must be obtainable when this index is bound.
                    serviceLocator.registerAll(ResultsProvider.class,
                            new ResultsProvider[] { (ResultRegistry)serviceLocator.get(ResultRegistry.class) });
                    return;
                default:
                    throwUnhandledIndex();
                    return;
            }
        }
        switch (index) {
            case 18: {
                ResultComponentHolder.ensureInitialized();
                // The ResultHub is assembled from four services registered by cases 13, 14, 16 and
                // 15, passed in the order scan handler, localized string, handler, observer.
                ScanResultHandler scanResultHandler = (ScanResultHandler)serviceLocator.get(ScanResultHandler.class);
                LocalizedString localizedString = (LocalizedString)serviceLocator.get(LocalizedString.class);
                ResultHandlerImpl resultHandler = (ResultHandlerImpl)serviceLocator.get(ResultHandlerImpl.class);
                ResultObserver resultObserver = (ResultObserver)serviceLocator.get(ResultObserver.class);
                serviceLocator.register(ResultHub.class,
                        new ResultHub(scanResultHandler, localizedString, resultHandler, resultObserver));
                return;
            }
            case 19: {
                ModuleHolder.ensureInitialized();
                ContextualFactory contextualFactory = new ContextualFactory(context, 5);
                // Registers the ResultStore that case 21 reads back when it builds the
                // ResultRegistry.
                serviceLocator.register(ResultStore.class, new ResultStoreImpl(contextualFactory));
                return;
            }
            case 20: {
                ModuleHolder.ensureInitialized();
                // Every registered ResultEntry is copied into a HashSet, so duplicates collapse by
                // equals and hashCode and order is lost; for example, entries a, b, a give the set
                // {a, b}, and no entries give an empty set.
                List list = Arrays.asList((ResultEntry[])serviceLocator.getAll(ResultEntry.class).toArray(new ResultEntry[0]));
                // The set is wrapped as unmodifiable before ResultSet receives it, so no change
                // can be made through that view.
                Set set = DesugarCollections.unmodifiableSet(new HashSet<>(list));
                serviceLocator.register(ResultSet.class, new ResultSet(set));
                return;
            }
            case 21: {
                ModuleHolder.ensureInitialized();
                // Depends on LocalizedString from case 14 and ResultStore from case 19.
                LocalizedString localizedString = (LocalizedString)serviceLocator.get(LocalizedString.class);
                ResultStore resultStore = (ResultStore)serviceLocator.get(ResultStore.class);
                TaskRunner taskRunner = (TaskRunner)ServiceLocator.getOptional(context, TaskRunner.class);
                // When the context supplies no TaskRunner, one is built on a new single-thread
                // executor, so each bind of this index without a TaskRunner creates its own
                // executor.
                if (taskRunner == null) {
                    ExecutorService executor = Executors.newSingleThreadExecutor(new NamedThreadFactory(2));
                    taskRunner = new TaskRunner(executor);
                }
                int appId = Checks.requireValidId(AppUtils.getAppId(context));
                ContextualFactory contextualFactory = new ContextualFactory(context, 4);
                Settings settings = (Settings)ServiceLocator.getOptional(context, Settings.class);
                // Preferences comes from getOptional and is passed to the ResultRegistry without a
                // null check.
                Preferences preferences = (Preferences)ServiceLocator.getOptional(context, Preferences.class);
                ResultRegistry resultRegistry = new ResultRegistry(context, appId, contextualFactory, localizedString,
                        taskRunner, resultStore, preferences);
                serviceLocator.register(ResultRegistry.class, resultRegistry);
                return;
            }
            case 22:
                ItemListHolder.ensureInitialized();
                // Registers 21 ValueCollectors in three calls: ItemFactory ids 1, 0 and 2 to 6;
                // then the ResultSet from case 20; then ids 7 to 19. Listing order follows these
                // calls.
                serviceLocator.registerAll(ValueCollector.class,
                        new ValueCollector[] { new ItemFactory(1), new ItemFactory(0), new ItemFactory(2), new ItemFactory(3),
                                new ItemFactory(4), new ItemFactory(5), new ItemFactory(6) });
                // ModuleHolder is initialized just before the ResultSet is read, between the two
                // groups of ItemFactory instances.
                ModuleHolder.ensureInitialized();
                serviceLocator.registerAll(ValueCollector.class,
                        new ValueCollector[] { (ResultSet)serviceLocator.get(ResultSet.class) });
                serviceLocator.registerAll(ValueCollector.class,
                        new ValueCollector[] { new ItemFactory(7), new ItemFactory(8), new ItemFactory(9), new ItemFactory(10),
                                new ItemFactory(11), new ItemFactory(12), new ItemFactory(13), new ItemFactory(14),
                                new ItemFactory(15), new ItemFactory(16), new ItemFactory(17), new ItemFactory(18),
                                new ItemFactory(19) });
                return;
            case 23:
                ValueProviderHolder.ensureInitialized();
                // Three ValueProvider instances with ids 1, 2 and 0 are registered in that order
                // as ValueSource, each after its own holder is initialized.
                serviceLocator.registerAll(ValueSource.class, new ValueSource[] { new ValueProvider(1) });
                ColorValueHolder.ensureInitialized();
                serviceLocator.registerAll(ValueSource.class, new ValueSource[] { new ValueProvider(2) });
                ExtraValueHolder.ensureInitialized();
                serviceLocator.registerAll(ValueSource.class, new ValueSource[] { new ValueProvider(0) });
                return;
            case 24:
                ValueProviderHolder.ensureInitialized();
                // Case 24 repeats case 23's ids and order under ValueConsumer, building new
                // ValueProvider objects, so the consumer list holds instances separate from the
                // source list.
                serviceLocator.registerAll(ValueConsumer.class, new ValueConsumer[] { new ValueProvider(1) });
                ColorValueHolder.ensureInitialized();
                serviceLocator.registerAll(ValueConsumer.class, new ValueConsumer[] { new ValueProvider(2) });
                ExtraValueHolder.ensureInitialized();
                serviceLocator.registerAll(ValueConsumer.class, new ValueConsumer[] { new ValueProvider(0) });
                return;
            case 25:
                ResultComponentHolder.ensureInitialized();
                // Cases 25 and 26 read the ResultHub registered by case 18 and list it under
                // ResultHubProvider and ResultHubConsumer respectively.
                serviceLocator.registerAll(ResultHubProvider.class,
                        new ResultHubProvider[] { (ResultHub)serviceLocator.get(ResultHub.class) });
                return;
            case 26:
                ResultComponentHolder.ensureInitialized();
                serviceLocator.registerAll(ResultHubConsumer.class,
                        new ResultHubConsumer[] { (ResultHub)serviceLocator.get(ResultHub.class) });
                return;
            case 27: {
                SessionHolder.ensureInitialized();
                // Two SessionListeners are built with the values 1 and 0 and passed to
                // SessionTracker in that order.
                SessionListener firstListener = new SessionListener(context, 1);
                SessionListener secondListener = new SessionListener(context, 0);
                // The application context is cast to Application; a context whose
                // getApplicationContext() is not an Application would throw ClassCastException
                // here.
                Application application = (Application)context.getApplicationContext();
                serviceLocator.register(SessionTracker.class, new SessionTracker(application, firstListener, secondListener));
                return;
            }
            default:
                throwUnhandledIndex();
                return;
        }
    }
}
