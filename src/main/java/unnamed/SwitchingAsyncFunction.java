/*
 * One AsyncTransform class whose behaviour is chosen by switchId, with operand, source and config
 * holding different types per branch. Branch 0 fans out flag fetches for a list of names and joins
 * them. Branch 1 builds and sends a logging request, and branch 2 compares the values of two
 * futures. Branch 3 and the default branch forward a transform to a dispatcher. Constructors only
 * fill fields, so the caller must pick the one whose field types match the requested branch.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public final class SwitchingAsyncFunction implements AsyncTransform {

    private final int switchId;
    public final Object operand;
    public final Object source;
    public final Object config;

    public SwitchingAsyncFunction(ClientStore store, RequestConfig requestConfig, LogEvent event, int i) {
        this.switchId = i;
        this.operand = store;
        this.source = requestConfig;
        this.config = event;
    }

    @Override
    public final DataSource apply(Object input) throws ExecutionException {

        DataSource dataSource;

        switch (switchId) {
            case 0:
                // Branch 0 expects source to be a FlagConfig, operand the name used in
                // registration keys and config a PhenotypeContext, as set by the FlagConfig
                // constructor.
                List disabledFlags = (List) input;
                FlagConfig disabledConfig = (FlagConfig) source;

                // When the config has no names, the input list is replaced by a list holding one
                // empty string, so at most one fetch is attempted.
                List disabled = !disabledConfig.hasNames ? FixedList.of("") : disabledFlags;

                FixedListBuilder builder = FixedList.builder();
                for (Iterator iterator = disabled.iterator(); iterator.hasNext(); ) {

                    Object name = operand;
                    String flag = (String) iterator.next();
                    PhenotypeContext context = (PhenotypeContext) config;

                    // Names already registered under this key are skipped and add nothing to the
                    // joined result.
                    if (!PackageChangeReceiver.registrations.containsKey(RegistrationKey.create(name, flag))) {

                        boolean flagConfigValue = disabledConfig.checkFlag;

                        FlagFetch action = new FlagFetch(context, (String) name, flag, flagConfigValue);

                        DataSource source;
                        String stickyAccount;

                        if (disabledConfig.useStickyAccount) {
                            SharedPreferences prefs = StickyAccountPreferences.getStickyAccountPreferences(context.context);
                            String a2 = disabledConfig.preferenceKey;
                            // A missing preference gives an empty string as the account.
                            stickyAccount = prefs.getString(a2, "");
                            source = action.fetch((String) stickyAccount);

                        } else  {

                            stickyAccount = flag;
                            // Without sticky accounts the flag name itself is passed to fetch.
                            source = action.fetch(stickyAccount);

                        }

                        FetchMapper fetch = new FetchMapper(action, 4);
                        DataSource adapted = DataSourceWrapper.adapt(source);
                        // The fetch result is mapped by FetchMapper kind 4, then
                        // FlagRefreshFunction stage 1 runs on it; both steps use the context
                        // executor.
                        DataSource fetchFlagTransform = DataSourceOps.transformAsync(adapted, fetch, context.getExecutor());


                        // The raw fetch source is handed to the refresh step, which reads its
                        // value when the chained transform runs.
                        FlagRefreshFunction flagRefresh = new FlagRefreshFunction(context, source, disabledConfig, flag, 1);


                        DataSource flagRefreshTransform = DataSourceOps.transformAsync(fetchFlagTransform, flagRefresh, context.getExecutor());
                        builder.add(flagRefreshTransform);

                    }

                }

                // Joins every per-name chain; the combined source completes with the null produced
                // by NullCallable.
                return AppUtils.allOf(builder.build()).call(new NullCallable(0), ((PhenotypeContext) config).getExecutor());

            case 1:

                // Branch 1: a false input skips logging and returns an empty source.
                boolean empty = (boolean) input;
                if (!empty) {
                    dataSource = DataSources.EMPTY;
                } else {
                    LogEvent event = (LogEvent) config;
                    ClientStore store = (ClientStore) operand;
                    ClientManager clientManager = store.lookup(event);
                    if (clientManager == null) {
                        dataSource = DataSources.EMPTY;
                    } else {
                        Object source = this.source;
                        // fromNullable(null) is always absent, so the DefaultEventListener is
                        // used.
                        LogEventListener eventListener = (LogEventListener) OptionalValue.fromNullable(null).or(new DefaultEventListener());

                        RequestConfig requestConfig = (RequestConfig) source;
                        Request request = requestConfig.request;
                        Arguments.checkNotNull(request);
                        ClientRequest clientRequest = new ClientRequest(clientManager, request);
                        clientRequest.listener = eventListener;
                        clientRequest.eventSource = requestConfig.eventSource;
                        // Any kind other than 1 forces mode 0 on the request.
                        if (requestConfig.kind != 1) {
                            clientRequest.mode = 0;
                        }

                        // A disabled client config clears the request values.
                        if (!clientRequest.config.isEnabled()) {
                            clientRequest.setValues(null);
                        }

                        // category is shifted down by one: category 1 attaches the payload, 2 sets
                        // a null payload, 3 leaves it as is, and any other value throws.
                        switch (event.category - 1) {
                            default:
                                throw new IllegalArgumentException("Dropped logs must not be logged.");
                            case 0:
                                clientRequest.setPayload(event.payload);
                                break;
                            case 1:
                                clientRequest.setPayload(null);
                                break;
                            case 2:
                                break;
                        }

                        Session session = clientRequest.build();
                        // Wraps the built session in a LoggingFuture and registers a
                        // CompletionListener for it on the session; the result is then paired
                        // through withFallback with an immediate null on the inline executor.
                        LoggingFuture pendingResult = new LoggingFuture(session, new DeferredAction(session, 18, null));
                        session.register(new CompletionListener(pendingResult));
                        dataSource = DataSourceOps.withFallback(pendingResult, AppUtils.wrapValue(null), InlineExecutor.INSTANCE);
                    }
                }

                return dataSource;
            case 2:

                Object first = source;
                Object second = operand;

                // Branch 2: source and operand are futures whose values are read directly; equal
                // values return the input at once.
                boolean value1 = AppUtils.getDone((Future) first).equals(AppUtils.getDone((Future) second));
                DataSource something;
                Object third = config;

                if (value1) {
                    something = AppUtils.immediateFuture(input);
                } else {
                    ComparisonTask comparisonTask = new ComparisonTask(third, second, 3);
                    AsyncTransform asyncFunction = Wrappers.wrap(comparisonTask);
                    Dispatcher dispatcher = (Dispatcher) third;

                    // Otherwise the second future is transformed with a wrapped ComparisonTask on
                    // the dispatcher's executor.
                    something = DataSourceOps.transformAsync((DataSource) second, asyncFunction, dispatcher.executor);

                    synchronized (dispatcher.lock) {
                    }
                }
                return something;

            case 3:

                // Branch 3: operand is the executor, source the transform, and config an Owner
                // whose dispatcher runs it.
                Object value = (Object) operand;
                Object share = source;

                return ((Owner) config).dispatcher.dispatch((AsyncTransform) share, (Executor) value);

            default:

                Void nothing = (Void) input;
                // Default branch: the same dispatch, but the Owner is reached through a
                // ButtonHolder held in config.
                Dispatcher dispatcher = ((Owner) ((ButtonHolder) config).owner).dispatcher;

                DataSource dataSource1 = dispatcher.dispatch((AsyncTransform) source, (Executor) operand);

                return dataSource1;
        }
    }

    /**
     * Fills the fields that branch 0 reads.
     */
    public SwitchingAsyncFunction(FlagConfig flagConfig, String packageName, PhenotypeContext context, int i) {
        this.switchId = i;
        this.source = flagConfig;
        this.operand = packageName;
        this.config = context;
    }

    /**
     * Generic constructor; the argument order is config, source, operand.
     */
    public SwitchingAsyncFunction(Object config, Object source, Object operand, int i) {
        this.switchId = i;
        this.config = config;
        this.source = source;
        this.operand = operand;
    }
}
