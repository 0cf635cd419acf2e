package unnamed;

import android.accounts.Account;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.apps.common.inject.ApplicationModule;
import com.google.android.apps.common.inject.ApplicationModule_ProvideApplicationFactory;
import com.google.android.apps.common.inject.ApplicationModule_ProvideContextFactory;
import com.google.android.apps.common.inject.SystemServiceModule_ProvideAccountManagerFactory;
import com.google.android.apps.improv.roomdb.GalleryDatabase;
import com.google.android.apps.improv.service.upload.GalleryUploadService;
import com.google.android.libraries.onegoogle.accountmanagement.AccountsModelUpdater;
import com.google.android.libraries.onegoogle.accountmenu.gmshead.GmsheadAccountsModelUpdater;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;

import javax.inject.Provider;

/**
 * The application's bindings, read by the activity, fragment and service injectors. The
 * constructor wires them from the builder's modules through the merged factories; the injector
 * factories are bound here.
 */
public final class ApplicationComponent implements ComponentInjector {
    public ApplicationModule applicationModule;
    public Provider<Context> contextProvider;
    public Provider<AccountController> settingsProvider;
    public Provider<CredentialsManager> accountManagerProvider;
    public Provider<AnalyticsLogger> eventLoggerProvider;
    public Provider<TimerManager> clockProvider;
    public Provider<FeatureHighlightScheduler> errorReporterProvider;
    public Provider<ProjectEventBus> themeProvider;
    public Provider<SharedPreferences> preferencesProvider;
    public Provider<ViewModelFactory> navigationControllerProvider;
    public Provider<DeviceUnitsPreference> downloadManagerProvider;
    public Provider<CategoryCatalog> selectionModelProvider;
    public Provider<ActiveLayerTypesPreference> bitmapDecoderProvider;
    public Provider<VersionRepository> rpcClientProvider;
    public Provider<ProjectStore> projectRepositoryProvider;
    public Provider<FileStore> configProvider;
    public Provider<RequestFactory> requestFactoryProvider;
    public Provider<AccountTokenService> mediaLoaderProvider;
    public Provider<GalleryDatabase> endpointProvider;
    public Provider<ExecutorService> environmentProvider;
    public Provider<LoadingController> navigatorProvider;
    public Provider<IntentLinkParser> intentHandlerProvider;
    public Provider<ResourceRepository> activityStarterProvider;
    public Provider<Transport> transportProvider;
    public Provider<dmw> videoPlayerProvider;
    public Provider<PlayServicesChecker> signInClientProvider;
    public Provider<AccountMenuSetup<DeviceOwner>> accountPickerProvider;
    public Provider<AccountsModelUpdater> authTokenSourceProvider;
    public Provider<ChipSession> sharingServiceProvider;
    public Provider<AccountModel<DeviceOwner>> accountListProvider;
    public Provider<GmsheadAccountsModelUpdater> tabStateProvider;
    public Provider<ProjectSearchCache> searchServiceProvider;

    // The activities are bound by class name in each injector map; the marker picks the kind.
    public final Provider<ActivityInjectorFactory> mainActivityInjectorFactory = new ArtboardProvider(this);
    public final Provider<ActivityInjectorFactory> uploadActivityInjectorFactory = new ArtboardProvider(this, (char[]) null);
    public final Provider<ActivityInjectorFactory> settingsActivityInjectorFactory = new ArtboardProvider(this, (short[]) null);
    private final Provider<UploadServiceComponentBuilder> uploadServiceInjectorFactory = new ArtboardProvider(this, (byte[]) null);

    /**
     * Wires the bindings as the merged factories expect them: the context and application
     * bindings stay the module factories (several factories cast them back), scoped bindings are
     * wrapped once in ScopedProviders.cached, and the database is kept by the builder's holder.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    ApplicationComponent(ModuleHolder modules) {
        applicationModule = modules.applicationModule;
        Provider<Application> application = new ApplicationModule_ProvideApplicationFactory(applicationModule);
        Provider<Context> context = contextProvider = new ApplicationModule_ProvideContextFactory(applicationModule);
        preferencesProvider = ScopedProviders.cached(new ServiceFactory(context, (int[][]) null));
        Provider<ExecutorService> executor = environmentProvider = ScopedProviders.cached(CharProviderHolder.provider);
        Provider scheduledExecutor = ScopedProviders.cached(ShortProviderHolder.provider);
        Provider<GalleryDatabase> db = endpointProvider = new GalleryDatabaseProvider(modules.renderBinding, context);
        themeProvider = ScopedProviders.cached(DefaultOptions.EMPTY_OPTIONS);
        intentHandlerProvider = new SwitchingProvider();
        selectionModelProvider = ScopedProviders.cached(DefaultsHolder.defaultInstance);
        eventLoggerProvider = ScopedProviders.cached(new ServiceFactory(context));
        errorReporterProvider = ScopedProviders.cached(new ServiceFactory(preferencesProvider, (byte[][]) null));
        downloadManagerProvider = ScopedProviders.cached(new ServiceFactory(context, (char[][]) null));
        bitmapDecoderProvider = ScopedProviders.cached(
                () -> new ActiveLayerTypesPreference(context.get(), selectionModelProvider.get()));

        // The signed-in account, its tokens and the server client made for it.
        Provider<AuthTokenClient> tokenClient = ScopedProviders.cached(() -> new AuthTokenClient(context.get()));
        mediaLoaderProvider = ScopedProviders.cached(new DelegatingFactory(context,
                new SystemServiceModule_ProvideAccountManagerFactory(context), tokenClient, executor, (byte[]) null));
        Provider accountPreferences = ScopedProviders.cached(
                new ProviderFactory(preferencesProvider, mediaLoaderProvider, (char[]) null));
        settingsProvider = ScopedProviders.cached(new ServiceFactory(new AccountHolderFactory(accountPreferences), (byte[]) null));
        Provider tokenFetcher = ScopedProviders.cached(new ProviderFactory(tokenClient, settingsProvider, (byte[]) null));
        Provider interceptors = new InterceptorListProvider(tokenFetcher);
        GalleryChannelFactory channels = modules.primaryBinding;
        Provider client = new GalleryClientProvider(
                new V1BetaJiaStubProvider(channels, interceptors, settingsProvider, context, preferencesProvider),
                new V2IulStubProvider(channels, interceptors, settingsProvider, context, preferencesProvider),
                new V2IvfStubProvider(channels, interceptors, settingsProvider, context, preferencesProvider),
                new V2ItwStubProvider(channels, interceptors, settingsProvider, context, preferencesProvider),
                new ServiceFactory(context, (short[]) null), themeProvider);
        Provider<CredentialsManager> credentials = accountManagerProvider =
                ScopedProviders.cached(new DelegatingFactory(settingsProvider, client, executor, tokenFetcher));

        // The local cache and the repositories over it.
        Provider versionDao = new DependencyFactory(db, (int[]) null);
        Provider fileItems = new FileItemsLoaderFactory(credentials, executor, db);
        configProvider = ScopedProviders.cached(new DependencyFactory2(versionDao,
                new ServiceFactory(db, (byte[]) null, (byte[]) null), executor, fileItems, fileItems,
                new BatchFlagUpdaterFactory(credentials, db), (short[]) null));
        rpcClientProvider = ScopedProviders.cached(new DependencyFactory2(versionDao,
                new ServiceFactory(db, (boolean[][][]) null), executor, new SyncContextFactory(db, credentials, executor),
                new CommentFlagUpdaterFactory(credentials, db), new VersionLoaderFactory(credentials, db), (char[]) null));
        projectRepositoryProvider = ScopedProviders.cached(new ServiceFactory4(new DependencyFactory(db, (char[]) null),
                new OwnedProjectUpdaterProvider(credentials, db), new MediaFlagUpdaterFactory(credentials, db),
                new ProjectUpdateSchedulerFactory(credentials, db, executor, scheduledExecutor),
                new SectionFactory(credentials, db, executor, (byte[]) null), new SectionFactory(credentials, db, executor),
                new SectionFactory(credentials, db, executor, (char[]) null), executor, (byte[]) null));
        Provider comments = ScopedProviders.cached(new CommentManagerFactory(new ServiceFactory(db, (float[][][]) null),
                () -> db.get().getInspectLayerDao(), executor, new CommentsLoaderFactory(credentials, db, executor),
                new CommentPosterProvider(credentials, db), new MetadataLoaderFactory(credentials, db),
                new CommentDeleterFactory(credentials, db), new ItemUpdaterFactory(credentials, db),
                new ImageLoaderFactory(credentials, db), new PageDeleterFactory(credentials, db)));
        Provider projects = ScopedProviders.cached(new ProjectModuleFactory(executor,
                new RecordsLoaderFactory(credentials, db, executor),
                new ImageSizerFactory(credentials, new ServiceFactory(context, (boolean[]) null)),
                new ServiceFactory(db, (char[]) null, (byte[]) null), context));
        Provider commentEvents = ScopedProviders.cached(new DelegatingFactory(executor,
                (Provider) new InspectContextFactory(credentials, db, executor), () -> db.get().getMetadataDao(),
                selectionModelProvider, (int[]) null));
        // The models ViewModelFactory doesn't make are keyed by class, as ModelFactory looks them up.
        Map<Class<? extends ac>, Provider<ac>> models = new HashMap<>();
        models.put(RecentViewModel.class, new ProviderFactory(application, projectRepositoryProvider, (char[][]) null));
        models.put(OwnedViewModel.class, new ProviderFactory(application, projectRepositoryProvider, (short[][]) null));
        models.put(SharedViewModel.class, new ProviderFactory(application, projectRepositoryProvider, (int[][]) null));
        // Project home's model: the project's collaborators, links and versions.
        Provider appDependencies = new DependencyFactory2(new ServiceFactory(db, (int[][][]) null), executor,
                new CollaboratorsRepositoryFactory(credentials, db, executor), new ProjectInfoFetcherFactory(credentials, db),
                new CommentDeleteTaskFactory(credentials, db), new CommentStoreProvider(credentials, db));
        Provider links = new ProviderFactory2(new DependencyFactory(db), executor,
                new LinksLoaderFactory(credentials, db, executor), (char[]) null);
        models.put(ThreadViewModel.class, new ProjectModuleFactory(application, projectRepositoryProvider,
                rpcClientProvider, appDependencies, links, (byte[]) null));
        Provider versions = new ProviderFactory2(versionDao, executor,
                new ProjectsLoaderFactory(credentials, db, executor), (short[]) null);
        models.put(ItemCacheViewModel.class, new ProviderFactory2(application, versions, configProvider));
        Provider modelFactory = new DependencyFactory(new ProviderMapHolder(models), (boolean[]) null);
        Provider viewModels = new DependencyFactory2(application, configProvider,
                comments, rpcClientProvider, projects, commentEvents, (byte[]) null);
        navigationControllerProvider = ScopedProviders.cached(() -> {
            ViewModelFactory factory = (ViewModelFactory) viewModels.get();
            factory.others = (ad) modelFactory.get();
            return factory;
        });
        activityStarterProvider = ScopedProviders.cached(new DelegatingFactory(credentials,
                projectRepositoryProvider, rpcClientProvider, configProvider, (short[]) null));
        searchServiceProvider = ScopedProviders.cached(new ProviderFactory(context, settingsProvider, (boolean[]) null));
        transportProvider = ScopedProviders.cached(new CronetTransportFactory(new CronetEngineProvider(context)));
        videoPlayerProvider = ScopedProviders.cached(new ServiceFactory(context, (int[]) null));
        // The updater keeps the sign-in picker's accounts in step with the device's.
        authTokenSourceProvider = ScopedProviders.cached(() -> new AccountsModelUpdater(context.get(),
                (LimitedAvailableAccountsModel<DeviceOwner>) accountPickerProvider.get().accountsModel));
        signInClientProvider = ScopedProviders.cached(PlayServicesChecker::new);
        // Primes as PrimesApiFactory builds it: the screens' timers go to the timer service and the
        // screens' memory samples to the memory monitor, each through a MetricDispatcher to the
        // Clearcut metric transmitter. The preference flags improv:enable_timer_metric and
        // improv:enable_memory_metric switch them on.
        Provider<FlagsConfig> primesFlags = ScopedProviders.cached(PrimesModules.MODULE);
        Provider<Executor> primesExecutor = (Provider) executor;
        Provider<ModuleInfo> moduleInfo = () -> ModuleInfo.DEFAULT_INSTANCE;
        Provider noAccountModel = new OptionalProviderFactory(new InstanceProvider<>(AbsentOptional.INSTANCE));
        // Metrics are sent under the app's log source, for the signed-in account.
        Provider<Session> metricSession = () -> {
            Account account = settingsProvider.get().getCurrentAccount();
            return new Session(account == null ? null : account.name);
        };
        Provider transmitter = new DelegatingFactory(context, metricSession, new InstanceFactory<>(AbsentOptional.INSTANCE),
                new OptionsProvider(new Options("IMPROV_POSTIT")), (boolean[][]) null);
        Provider transmitters = new CoreModuleFactory(
                new SetInstanceProvider(Collections.singletonList(transmitter), Collections.emptyList()), (boolean[]) null);
        Provider environment = new ProviderFactory2(context, noAccountModel, new CoreModuleFactory(context, (float[]) null),
                (char[][]) null);
        // At most ten metrics a second, the timers' default rate.
        Provider<DispatcherSettings> dispatcherSettings =
                () -> new DispatcherSettings(context, primesExecutor, () -> new MetricSettings(10));
        MetricDispatcherFactory_Factory dispatchers = new MetricDispatcherFactory_Factory(transmitters, environment,
                primesFlags, dispatcherSettings, noAccountModel, () -> new MetricRegistry(new HashMap<>()));
        Provider<TimerConfigurations> timerConfig = new ServiceFactory2(
                SingleSetProvider.create(new ServiceFactory(context, (short[][][]) null)), (short[]) null);
        TimerSamplingProvider sampling = new TimerSamplingProvider(new StorageStats(new Random()), ProviderUtils.lazy(timerConfig));
        Provider<TimerMetricRecorder> timerRecorder = ScopedProviders.cached(() -> new TimerMetricRecorder(
                dispatchers.get().create(primesExecutor.get(), ProviderUtils.lazy(timerConfig), moduleInfo),
                () -> (SamplingProvider) sampling.get(), timerConfig, primesExecutor.get()));
        // No timer storage is bound, so the timer service is the recorder itself.
        Provider storageRecorder = new TimerConfigurationsProvider(new InstanceFactory<>(AbsentOptional.INSTANCE),
                new InstanceFactory<>(AbsentOptional.INSTANCE), StorageMetricSource::new);
        Provider timers = new TimerMetricServiceProvider(SingleSetProvider.create(timerConfig), storageRecorder,
                () -> new TimerMetricServiceImpl(timerRecorder.get(), (AccountModelTarget) storageRecorder.get()),
                timerRecorder);
        Provider<SchedulingExecutor> scheduler = ScopedProviders.cached(
                () -> Futures.listeningDecorator((ScheduledExecutorService) scheduledExecutor.get()));
        Provider<ProcessMonitor> processMonitor = ScopedProviders.cached(() -> new ProcessMonitor(
                (ListenerRegistry) new DependencyFactory(context, (int[][][]) null).get(), scheduler.get()));
        // A memory sample is of this process only, without collecting garbage first.
        Provider<MemoryConfig> memoryConfig = () -> new MemoryConfig(
                ((MemoryMetricConfigurations) new ServiceFactory(context, (boolean[][]) null).get()).enablement,
                false, false, AbsentOptional.INSTANCE);
        // The stats module is not read when the memory monitor is built.
        Provider memoryMonitor = ScopedProviders.cached(new PhenotypeFactory(dispatchers, null, context, processMonitor,
                scheduler, memoryConfig, new MemoryUsageCaptureFactory(), primesFlags, moduleInfo, primesExecutor,
                new FixedInstanceProvider<>(AbsentOptional.INSTANCE)));
        Provider<? extends PrimesApi> primes = ScopedProviders.cached(new PrimesApiFactory(primesFlags,
                new SetInstanceProvider(Collections.singletonList(memoryMonitor), Collections.emptyList()),
                () -> processMonitor.get()::cancelTasks, memoryMonitor,
                () -> new EventMetricService(dispatchers.get().create(primesExecutor.get(), ProviderUtils.lazy(() -> null),
                        moduleInfo)),
                timers, new FixedProvider<>(AbsentOptional.INSTANCE)));
        clockProvider = ScopedProviders.cached(() -> new TimerManager(primes.get()));
        // The people picker's session logs through the recorder CoreModuleFactory's kind 11 makes;
        // each screen gets its own session.
        Provider<Set<EventHandler>> chipHandlers = ScopedProviders.cached(new CoreModuleFactory(context, (boolean[][]) null));
        sharingServiceProvider = new ProviderFactory2(() -> new HandlerRegistry(chipHandlers.get()), context,
                chipHandlers, (char[][][]) null);
        // The people suggestions build their device session from a plain factory.
        requestFactoryProvider = ScopedProviders.cached(RequestFactory::new);
        // The app's flags are its own and ready at once, and each screen shows its loading animation
        // itself (ViewAttachListener), so flags being ready leaves nothing more to show.
        navigatorProvider = ScopedProviders.cached(() -> new LoadingController(() -> { }));
        // The sign-in pickers and the account menu share one accounts model, which
        // authTokenSourceProvider's updater fills from the device's accounts.
        Provider<AccountsModelImpl<DeviceOwner>> accounts =
                ScopedProviders.cached(() -> new AccountsModelImpl<>(new AccountImageConfig(), null, null));
        accountPickerProvider = ScopedProviders.cached(() -> new AccountMenuSetup<>(
                new LimitedAvailableAccountsModel<DeviceOwner>(accounts.get()), accounts.get(),
                new AvatarImageLoader<>(executor.get()), DeviceOwner.class, new ExpressSignInEventLogger<>(context.get()),
                new VisualElementTracker(),
                new AccountLayer<>(accounts.get().accountConverter, AddAccountListeners.DEFAULT_ON_ADD_ACCOUNT)));
        // The menu's discs get no avatar loader (h; the disc then draws none).
        accountListProvider = ScopedProviders.cached(() -> {
            AccountMenuSetup<DeviceOwner> picker = accountPickerProvider.get();
            AccountModel<DeviceOwner> model = new AccountModel<>();
            model.a = picker.internalAccountsModel;
            model.context = context.get();
            model.c = new AccountMenuConfig(null, null, new AccountActions(Collections.emptyList()));
            model.f = new MenuFeatures(true);
            model.i = DeviceOwner.class;
            model.l = picker.tracker;
            model.n = picker.accountSettings.accountConverter;
            return model;
        });
        // The tab screen's updater keeps the menu's model in step with the device's accounts, read
        // through the owners clients (Play services' owner data is a stand-in: DeviceAccountSource).
        Provider<SessionStore> accountStore = ScopedProviders.cached(() -> {
            AccountSource source = new DeviceAccountSource(context.get());
            ImageUriLoader images = new ImageUriLoader(executor.get(), new HttpFetcher());
            // Nothing is stored for an owner until Play services would sync it.
            OwnerStore stored = () -> ImmediateFutures.immediate(OwnerRequest.DEFAULT_INSTANCE);
            return new AccountCacheProvider(context.get(),
                    new AccountManager(account -> new GoogleOwnersManager(source, images, stored)),
                    source, new RegistrationFactoryImpl());
        });
        tabStateProvider = ScopedProviders.cached(new ProviderFactory2(accountListProvider,
                new InstanceFactory<>(AbsentOptional.INSTANCE), accountStore, (float[]) null));
    }

    /** The bindings keyed by class; only the upload service is bound this way. */
    public final Map<Class<?>, Provider<? extends MembersInjectorFactory>> activityInjectorFactories() {
        return Collections.singletonMap(GalleryUploadService.class, uploadServiceInjectorFactory);
    }

    /**
     * The application's injector: the activities by name, the upload service by class.
     * SettingsActivity, which hosts no injected screens, holds this one too.
     */
    public final DispatchingInjector<Object> settingsActivityInjector() {
        Map<String, Provider<? extends MembersInjectorFactory>> byName = new HashMap<>();
        byName.put("com.google.android.apps.improv.main.activity.MainActivity", mainActivityInjectorFactory);
        byName.put("com.google.android.apps.improv.main.activity.UploadActivity", uploadActivityInjectorFactory);
        byName.put("com.google.android.apps.improv.main.activity.SettingsActivity", settingsActivityInjectorFactory);
        return DispatchingInjectors.create(activityInjectorFactories(), byName);
    }

    /** Injects an activity or service, for which the application holds the injector. */
    @Override
    public void inject(Object target) {
        settingsActivityInjector().inject(target);
    }
}
