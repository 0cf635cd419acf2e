/*
 * Single provider class serving many object graphs: each constructor fixes a kind code and stores
 * four providers into four slots, and get() switches on that kind to cast the slots, resolve them
 * or pass them on unresolved, and build the matching object. Constructors are told apart only by a
 * trailing array-typed parameter (absent for kind 0) whose value is never read. Many constructors
 * store arguments in a different order than they are passed, so the slot use in each get() branch
 * must match the assignments in the constructor for the same kind. get() keeps no state of its own
 * between calls, and most kinds construct a new object on every call.
 */
package unnamed;

import android.accounts.AccountManager;
import android.content.Context;

import com.google.android.apps.common.inject.ApplicationModule_ProvideContextFactory;
import com.google.android.apps.common.inject.SystemServiceModule_ProvideAccountManagerFactory;
import com.google.android.libraries.performance.primes.transmitter.clearcut.ClearcutMetricSnapshotTransmitter;

import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public final class DelegatingFactory implements DaggerProvider {
    /**
     * Four untyped slots; what each holds depends on kind, as assigned by the constructor for that
     * kind.
     */
    private final Provider firstProvider;

    private final Provider secondProvider;

    private final Provider thirdProvider;

    private final Provider fourthProvider;

    /**
     * Selects the branch in get(); set once per constructor to a value from 0 to 11, with 11
     * reaching the default branch.
     */
    private final int kind;

    /**
     * Builds a kind 2 factory that yields GalleryUploader; the null char[] cast only steers
     * overload resolution to the kind 2 constructor.
     */
    public static DelegatingFactory create(Provider<Context> firstFactory, Provider<CredentialsManager> secondFactory, Provider<VersionRepository> thirdFactory, Provider<FileStore> fourthFactory) {
        return new DelegatingFactory(firstFactory, secondFactory, thirdFactory, fourthFactory, (char[]) null);
    }

    @Override
    public final Object get() {
        switch (kind) {
            // Kind 0 keeps arguments in order: AccountController 1, client provider 2,
            // ExecutorService 3, AuthTokenFetcher 4.
            case 0: {
                AccountController accountController = (AccountController) firstProvider.get();
                // Passed unresolved, so CredentialsManager only fetches a client when an account
                // exists. That class casts this slot to GalleryClientProvider.
                Provider credentialsProvider = secondProvider;
                ExecutorService executor = (ExecutorService) thirdProvider.get();
                AuthTokenFetcher refresher = (AuthTokenFetcher) fourthProvider.get();
                return new CredentialsManager(accountController, credentialsProvider, executor, refresher);
            }

            case 1: {
                // Slots 3 and 1 are cast to the concrete Context and AccountManager factory
                // classes, so they must be those classes and not just any Provider of the same
                // type.
                Context context = ((ApplicationModule_ProvideContextFactory) thirdProvider).get();
                AccountManager manager = ((SystemServiceModule_ProvideAccountManagerFactory) firstProvider).get();
                AuthTokenClient tokenHelper = (AuthTokenClient) fourthProvider.get();
                ExecutorService executor = (ExecutorService) secondProvider.get();
                return new AccountTokenService(context, manager, tokenHelper, executor);
            }

            case 2: {
                // All four slots are resolved here, so every dependency exists before the uploader
                // is constructed.
                Context context = ((ApplicationModule_ProvideContextFactory) thirdProvider).get();
                CredentialsManager credentialsManager = (CredentialsManager) fourthProvider.get();
                VersionRepository versionRepository = (VersionRepository) firstProvider.get();
                FileStore fileStore = (FileStore) secondProvider.get();
                return new GalleryUploader(context, credentialsManager, versionRepository, fileStore);
            }

            case 3: {
                // The repository receives resolved instances, not providers, for all four
                // dependencies.
                CredentialsManager credentialsManager = (CredentialsManager) fourthProvider.get();
                ProjectStore projectStore = (ProjectStore) secondProvider.get();
                VersionRepository versionRepository = (VersionRepository) firstProvider.get();
                FileStore fileStore = (FileStore) thirdProvider.get();
                return new ResourceRepository(credentialsManager, projectStore, versionRepository, fileStore);
            }

            case 4: {
                // The hub is filled through field assignment rather than a constructor; only the
                // executor and the DAO are resolved at this point.
                CommentEventHub commentEventHub = new CommentEventHub();
                commentEventHub.executor = (ExecutorService) firstProvider.get();
                // The InspectContext provider is handed over as a provider, not resolved here.
                commentEventHub.repoProvider = fourthProvider;
                commentEventHub.metadataStore = (InspectLayerDao) secondProvider.get();
                CategoryCatalog categoryCatalog = (CategoryCatalog) thirdProvider.get();
                return commentEventHub;
            }

            case 5: {
                // Slot 1 must be an EventSourceProvider, since the cast targets that class
                // directly.
                EventSource eventSource = ((EventSourceProvider) firstProvider).get();
                ListeningExecutor listeningExecutor = (ListeningExecutor) thirdProvider.get();
                // Slot 4 holds the Set<EventHandler<?>> provider, passed on lazily. Slot 2 must be
                // a SetInstanceProvider.
                Provider d = fourthProvider;
                Set set = ((SetInstanceProvider) secondProvider).get();
                EventModule.provide();
                return new EventDispatcher(listeningExecutor, d, set, eventSource);
            }

            case 6: {
                // Slot 3 is read through InstanceFactory.instance rather than get(), so that slot
                // must be an InstanceFactory or the cast fails.
                Dispatcher dispatcher = (Dispatcher) firstProvider.get();
                Logger logger = (Logger) fourthProvider.get();
                AccountModelTarget<Boolean> accountModelTarget = (AccountModelTarget<Boolean>) ((InstanceFactory) thirdProvider).instance;
                Sink sink = ((SinkProvider) secondProvider).get();
                EventRouter router = new EventRouter(dispatcher, logger, sink);
                // router.enabled is overwritten only when the target holds a value; otherwise it
                // keeps whatever the EventRouter constructor set.
                if (accountModelTarget.isPresent()) {
                    router.enabled = (Boolean) accountModelTarget.get();
                }
                return router;
            }

            case 7: {
                // Slot 3 is wrapped by ProviderUtils rather than resolved, slot 4 is passed on as
                // is, slot 2 is read from an InstanceFactory, and only the Executor in slot 1 is
                // resolved now.
                Provider2 provider2 = ProviderUtils.wrap(thirdProvider);
                Provider fourth = fourthProvider;
                AccountModelTarget<Provider<Boolean>> target = (AccountModelTarget<Provider<Boolean>>) ((InstanceFactory) secondProvider).instance;
                Executor executor = (Executor) firstProvider.get();
                return new BackendCollector(provider2, fourth, target, executor);
            }

            case 8: {
                // Only the ListenerRegistry is resolved; the RecordingService and both Boolean
                // providers are handed to the recorder unresolved, in argument order.
                ListenerRegistry listenerRegistry = (ListenerRegistry) firstProvider.get();
                Provider second = secondProvider;
                Provider providerThird = thirdProvider;
                Provider providerFourth = fourthProvider;
                return new MetricRecorder(listenerRegistry, second, providerThird, providerFourth);
            }

            case 9: {
                ((SingleSetProvider) thirdProvider).get();
                // Slot 4 must be a TimerConfigurationsProvider; only whether its returned target
                // is present affects the result.
                AccountModelTarget target = ((TimerConfigurationsProvider) fourthProvider).get();
                Provider second = secondProvider;
                Provider first = firstProvider;
                // A present target selects TimerMetricServiceImpl (slot 2), and an absent one
                // selects TimerMetricRecorder (slot 1). Kinds 9 and 10 take these two in opposite
                // argument order, so their constructors swap slots to keep this meaning.
                TimerMetricService result = (TimerMetricService) (target.isPresent() ? second.get() : first.get());
                Preconditions.checkNotNull(result);
                return result;
            }

            case 10: {
                ((SingleSetProvider) thirdProvider).get();
                // Same slot meaning as kind 9 (slot 2 when present, slot 1 when absent), but the
                // chosen object is cast to CpuProfilingLifecycle and passed to
                // AnnotationTypeSet.of.
                AccountModelTarget target = ((TimerConfigurationsProvider) fourthProvider).get();
                Provider first = firstProvider;
                Provider second = secondProvider;
                return AnnotationTypeSet.of((CpuProfilingLifecycle) (target.isPresent() ? second.get() : first.get()));
            }

            default: {
                // Reached by kind 11: slots 1 and 2 must be the concrete factory classes cast
                // here, slot 3 is resolved, slot 4 is read from an InstanceFactory, and the
                // transmitter comes from a static module call rather than a slot.
                Context context1 = ((ApplicationModule_ProvideContextFactory) firstProvider).get();
                Session session = (Session) thirdProvider.get();
                AccountModelTarget<Boolean> target2 = (AccountModelTarget<Boolean>) ((InstanceFactory) fourthProvider).instance;
                Options options = ((OptionsProvider) secondProvider).get();
                ClearcutMetricSnapshotTransmitter transmitter = TransmitterModule.provideTransmitter();
                return new MetricTransmitter(context1, session, target2, options, transmitter);
            }
        }
    }

    /**
     * Kind 2. Slots: Context 3, CredentialsManager 4, VersionRepository 1, FileStore 2.
     */
    public DelegatingFactory(Provider<Context> firstFactory, Provider<CredentialsManager> secondFactory, Provider<VersionRepository> thirdFactory, Provider<FileStore> fourthFactory, char[] ignored) {
        kind = 2;
        thirdProvider = firstFactory;
        fourthProvider = secondFactory;
        firstProvider = thirdFactory;
        secondProvider = fourthFactory;
    }

    /**
     * Kind 0; the only constructor without a marker array, and the only one besides kind 8 that
     * keeps arguments in slot order.
     */
    public DelegatingFactory(Provider<AccountController> firstFactory, Provider<ProjectApiClient> secondFactory, Provider<ExecutorService> thirdFactory, Provider<AuthTokenFetcher> fourthFactory) {
        kind = 0;
        firstProvider = firstFactory;
        secondProvider = secondFactory;
        thirdProvider = thirdFactory;
        fourthProvider = fourthFactory;
    }

    /**
     * Kind 1. Slots: Context 3, AccountManager 1, AuthTokenClient 4, ExecutorService 2.
     */
    public DelegatingFactory(Provider<Context> firstFactory, Provider<AccountManager> secondFactory, Provider<AuthTokenClient> thirdFactory, Provider<ExecutorService> fourthFactory, byte[] ignored) {
        kind = 1;
        thirdProvider = firstFactory;
        firstProvider = secondFactory;
        fourthProvider = thirdFactory;
        secondProvider = fourthFactory;
    }

    /**
     * Kind 6. Slots: Dispatcher 1, Logger 4, target 3, Sink 2.
     */
    public DelegatingFactory(Provider<Dispatcher> firstFactory, Provider<Logger> secondFactory, Provider<AccountModelTarget<Boolean>> thirdFactory, Provider<Sink> fourthFactory, float[] ignored) {
        kind = 6;
        firstProvider = firstFactory;
        fourthProvider = secondFactory;
        thirdProvider = thirdFactory;
        secondProvider = fourthFactory;
    }

    /**
     * Kind 4. Slots: ExecutorService 1, InspectContext 4, InspectLayerDao 2, CategoryCatalog 3.
     */
    public DelegatingFactory(Provider<ExecutorService> firstFactory, Provider<InspectContext> secondFactory, Provider<InspectLayerDao> thirdFactory, Provider<CategoryCatalog> fourthFactory, int[] ignored) {
        kind = 4;
        firstProvider = firstFactory;
        fourthProvider = secondFactory;
        secondProvider = thirdFactory;
        thirdProvider = fourthFactory;
    }

    /**
     * Kind 3. Slots: CredentialsManager 4, ProjectStore 2, VersionRepository 1, FileStore 3.
     */
    public DelegatingFactory(Provider<CredentialsManager> firstFactory, Provider<ProjectStore> secondFactory, Provider<VersionRepository> thirdFactory, Provider<FileStore> fourthFactory, short[] ignored) {
        kind = 3;
        fourthProvider = firstFactory;
        secondProvider = secondFactory;
        firstProvider = thirdFactory;
        thirdProvider = fourthFactory;
    }

    /**
     * Kind 5. Slots: EventSource 1, ListeningExecutor 3, handler set 4, listener set 2.
     */
    public DelegatingFactory(Provider<EventSource> firstFactory, Provider<ListeningExecutor> secondFactory, Provider<Set<EventHandler<?>>> thirdFactory, Provider<Set<DispatchListener>> fourthFactory, boolean[] ignored) {
        kind = 5;
        firstProvider = firstFactory;
        thirdProvider = secondFactory;
        fourthProvider = thirdFactory;
        secondProvider = fourthFactory;
    }

    /**
     * Kind 7. Slots: CollectorBackend 3, Boolean 4, target 2, Executor 1.
     */
    public DelegatingFactory(Provider<CollectorBackend> firstFactory, Provider<Boolean> secondFactory, Provider<AccountModelTarget<Provider<Boolean>>> thirdFactory, Provider<Executor> fourthFactory, byte[][] ignored) {
        kind = 7;
        thirdProvider = firstFactory;
        fourthProvider = secondFactory;
        secondProvider = thirdFactory;
        firstProvider = fourthFactory;
    }

    /**
     * Kind 8; slots hold the arguments in order.
     */
    public DelegatingFactory(Provider<ListenerRegistry> firstFactory, Provider<RecordingService> secondFactory, Provider<Boolean> thirdFactory, Provider<Boolean> fourthFactory, char[][] ignored) {
        kind = 8;
        firstProvider = firstFactory;
        secondProvider = secondFactory;
        thirdProvider = thirdFactory;
        fourthProvider = fourthFactory;
    }

    /**
     * Kind 10. Slots: timer target 3, item-source target 4, TimerMetricRecorder 1,
     * TimerMetricServiceImpl 2.
     */
    public DelegatingFactory(Provider<AccountModelTarget<Provider<TimerConfigurations>>> firstFactory, Provider<AccountModelTarget<Provider<StorageRecorder>>> secondFactory, Provider<TimerMetricRecorder> thirdFactory, Provider<TimerMetricServiceImpl> fourthFactory, int[][] ignored) {
        kind = 10;
        thirdProvider = firstFactory;
        fourthProvider = secondFactory;
        firstProvider = thirdFactory;
        secondProvider = fourthFactory;
    }

    /**
     * Kind 9. Slots: timer target 3, item-source target 4, TimerMetricServiceImpl 2,
     * TimerMetricRecorder 1.
     */
    public DelegatingFactory(Provider<AccountModelTarget<Provider<TimerConfigurations>>> firstFactory, Provider<AccountModelTarget<Provider<StorageRecorder>>> secondFactory, Provider<TimerMetricServiceImpl> thirdFactory, Provider<TimerMetricRecorder> fourthFactory, short[][] ignored) {
        kind = 9;
        thirdProvider = firstFactory;
        fourthProvider = secondFactory;
        secondProvider = thirdFactory;
        firstProvider = fourthFactory;
    }

    /**
     * Kind 11, served by the default branch. Slots: Context 1, Session 3, target 4, Options 2.
     */
    public DelegatingFactory(Provider<Context> firstFactory, Provider<Session> secondFactory, Provider<AccountModelTarget<Boolean>> thirdFactory, Provider<Options> fourthFactory, boolean[][] ignored) {
        kind = 11;
        firstProvider = firstFactory;
        thirdProvider = secondFactory;
        fourthProvider = thirdFactory;
        secondProvider = fourthFactory;
    }
}
