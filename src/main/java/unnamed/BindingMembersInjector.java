/*
 * Fills the fields of 21 fragment and dialog types, one per kind value, and draws each dependency
 * from the MainActivityInjector held in component or from its appComponent. The overload that runs
 * fixes the kind at construction. inject switches on it and casts the target to that kind's type,
 * so a target of another type throws ClassCastException. Most kinds first set a block of nine
 * common fields (androidInjector, session, environment, visualElementLogger, eventBus,
 * timerManager, fileEventBus, fileRepository, sharedPreferences) and then add a few type-specific
 * ones. Values read with get() are resolved during inject, while values passed to
 * ScopedProviders.lazy are stored as wrappers around the provider.
 */
package unnamed;

/**
 * It holds no state besides kind and the component reference, and inject changes neither, so one
 * instance can serve many targets of its kind.
 */
final class BindingMembersInjector implements MembersInjector2 {
    // Picks the target type that inject() handles; set by the constructor overload used.
    private final int kind;
    /**
     * Every value comes through this reference: fragment-level providers and buildInjectorMap come
     * from it directly, and application-level providers come through its appComponent field.
     */
    final MainActivityInjector component;

    @Override
    public final void inject(Object target) {
        // Each branch ends in break except the last, so each call sets fields for exactly one
        // type. A missing break would fall into the next branch and cast the same target to a
        // second type.
        switch (kind) {
            case 0 :
                CommentsFragment injectee = ((CommentsFragment) target);
                // buildInjectorMap runs its full map build again for every target injected, and
                // nothing in this class keeps the result.
                injectee.androidInjector = component.buildInjectorMap();
                injectee.session = component.appComponent.settingsProvider.get();
                injectee.environment = component.appComponent.accountManagerProvider.get();
                // androidInjector and visualElementLogger come from component itself, and the
                // other seven common values come from appComponent.
                injectee.visualElementLogger = component.visualElementLoggerProvider.get();
                // eventBus, fileEventBus and sharedPreferences hold ScopedProviders.lazy wrappers
                // over the event logger, error reporter and preferences providers, not values
                // resolved during this call.
                injectee.eventBus = ScopedProviders.lazy(component.appComponent.eventLoggerProvider);
                injectee.timerManager = component.appComponent.clockProvider.get();
                injectee.fileEventBus = ScopedProviders.lazy(component.appComponent.errorReporterProvider);
                injectee.fileRepository = component.appComponent.themeProvider.get();
                injectee.sharedPreferences = ScopedProviders.lazy(component.appComponent.preferencesProvider);
                // After the common block, kind 0 adds a lazy contact autocomplete wrapper. It also
                // adds three values resolved now: presenter from delegatingCallbackProvider,
                // accountManager from weakItemTrackerProvider and viewModelFactory from
                // navigationControllerProvider.
                injectee.suggestionsProvider = ScopedProviders.lazy(component.contactAutocompleteAdapterProvider);
                injectee.presenter = component.delegatingCallbackProvider.get();
                injectee.accountManager = component.weakItemTrackerProvider.get();
                injectee.viewModelFactory = component.appComponent.navigationControllerProvider.get();
                break;
            case 1 :
                CollaboratorsFragment injectee2 = ((CollaboratorsFragment) target);
                injectee2.androidInjector = component.buildInjectorMap();
                injectee2.session = component.appComponent.settingsProvider.get();
                injectee2.environment = component.appComponent.accountManagerProvider.get();
                injectee2.visualElementLogger = component.visualElementLoggerProvider.get();
                injectee2.eventBus = ScopedProviders.lazy(component.appComponent.eventLoggerProvider);
                injectee2.timerManager = component.appComponent.clockProvider.get();
                injectee2.fileEventBus = ScopedProviders.lazy(component.appComponent.errorReporterProvider);
                injectee2.fileRepository = component.appComponent.themeProvider.get();
                injectee2.sharedPreferences = ScopedProviders.lazy(component.appComponent.preferencesProvider);
                // Kind 1 assembles its dataLayerFactory inline on every inject call, from a
                // one-element EventConfig array and a statistics Client. Neither is kept between
                // calls.
                ApplicationComponent appComponent2 = component.appComponent;
                EventConfig[] configArray = new EventConfig[1];
                EventConfigBuilder eventBuilder = EventConfigs.newBuilder();
                eventBuilder.setCategory(EventCategory.STANDARD);
                // The event code and the six id values are fixed constants copied into the config
                // as they stand. The id mapping is built and attached before the outer builder's
                // build(), so the finished config carries it.
                eventBuilder.eventCode = 69;
                IdMappingBuilder idsBuilder = IdMappings.newBuilder();
                idsBuilder.requestId = 351;
                idsBuilder.responseId = 349;
                idsBuilder.errorId = 353;
                idsBuilder.cancelId = 350;
                idsBuilder.startId = 348;
                idsBuilder.endId = 352;
                eventBuilder.idMapping = idsBuilder.build();
                configArray[0] = eventBuilder.build();
                EventConfig[] instantSearchClientEvents = configArray;
                // The Client takes six inputs in a fixed order. Three are built from the
                // application object, settings is built from the value transportProvider returns
                // now, an enumeration comes from SwitchingProvider, and AbsentOptional.INSTANCE is
                // cast to AccountModelTarget as the last.
                Client statsLogger = ClientFactory.create(GaiaIdCacheFactory.create(appComponent2.applicationModule.application), SenderFactoryProvider.create(appComponent2.applicationModule.application),
                        SettingsFactory.create(appComponent2.transportProvider.get()), PopulousConfigProvider.create(appComponent2.applicationModule.application), SwitchingProvider.provideEnumeration(),
                        (AccountModelTarget) AbsentOptional.INSTANCE);
                injectee2.dataLayerFactory = new DataLayerFactory(instantSearchClientEvents, statsLogger);
                // analyticsLogger comes from sharingServiceProvider. This field and
                // viewModelFactory are set only after dataLayerFactory, so an exception while
                // building the Client leaves both unset.
                injectee2.viewModelFactory = component.appComponent.navigationControllerProvider.get();
                injectee2.analyticsLogger = component.appComponent.sharingServiceProvider.get();
                break;
            case 2 :
                ((DiffChoiceFragment) target).factory = component.visualElementLoggerProvider.get();
                break;
            case 3 :
                ResultsFragment injectee3 = ((ResultsFragment) target);
                injectee3.androidInjector = component.buildInjectorMap();
                injectee3.session = component.appComponent.settingsProvider.get();
                injectee3.environment = component.appComponent.accountManagerProvider.get();
                injectee3.visualElementLogger = component.visualElementLoggerProvider.get();
                injectee3.eventBus = ScopedProviders.lazy(component.appComponent.eventLoggerProvider);
                injectee3.timerManager = component.appComponent.clockProvider.get();
                injectee3.fileEventBus = ScopedProviders.lazy(component.appComponent.errorReporterProvider);
                injectee3.fileRepository = component.appComponent.themeProvider.get();
                injectee3.sharedPreferences = ScopedProviders.lazy(component.appComponent.preferencesProvider);
                // Besides the common block, ResultsFragment gets adapterHost resolved from
                // navigationControllerProvider. It also gets a lazy galleryData wrapper over the
                // fragment-level urlActionHandlerProvider, the same provider MainActivity receives
                // lazily as fragmentProvider.
                injectee3.adapterHost = component.appComponent.navigationControllerProvider.get();
                injectee3.galleryData = ScopedProviders.lazy(component.urlActionHandlerProvider);
                break;
            case 4 :
                // ReplyEditDialog takes the same two extras as CommentThreadFragment in kind 18,
                // but without the common block.
                ReplyEditDialog injectee4 = ((ReplyEditDialog) target);
                injectee4.androidInjector = component.buildInjectorMap();
                // Kind 4 sets only these three fields. None of the session, timerManager or
                // fileRepository fields are filled in for this type.
                injectee4.suggestionAdapterProvider = ScopedProviders.lazy(component.contactAutocompleteAdapterProvider);
                injectee4.viewModelProvider = component.appComponent.navigationControllerProvider.get();
                break;
            case 5 :
                // SandboxDialogFragment skips the common block. Apart from androidInjector it
                // takes three application-level values resolved now: preferences, endpoint and
                // environment. Its preferences field holds the resolved value, whereas the common
                // block stores preferencesProvider only as a lazy wrapper.
                SandboxDialogFragment injectee5 = ((SandboxDialogFragment) target);
                injectee5.androidInjector = component.buildInjectorMap();
                injectee5.preferences = component.appComponent.preferencesProvider.get();
                injectee5.galleryDatabase = component.appComponent.endpointProvider.get();
                injectee5.executor = component.appComponent.environmentProvider.get();
                break;
            case 6 :
                // ErrorFragment receives exactly the nine common fields and nothing more. The
                // block is copied into each branch rather than shared, so a field added to it has
                // to be added here and in every other branch that repeats it.
                ErrorFragment injectee6 = ((ErrorFragment) target);
                injectee6.androidInjector = component.buildInjectorMap();
                injectee6.session = component.appComponent.settingsProvider.get();
                injectee6.environment = component.appComponent.accountManagerProvider.get();
                injectee6.visualElementLogger = component.visualElementLoggerProvider.get();
                injectee6.eventBus = ScopedProviders.lazy(component.appComponent.eventLoggerProvider);
                injectee6.timerManager = component.appComponent.clockProvider.get();
                injectee6.fileEventBus = ScopedProviders.lazy(component.appComponent.errorReporterProvider);
                injectee6.fileRepository = component.appComponent.themeProvider.get();
                injectee6.sharedPreferences = ScopedProviders.lazy(component.appComponent.preferencesProvider);
                break;
            case 7 :
                // SignInFragment reads the sign-in, account picker, auth token and settings
                // providers, plus the fragment-level visual element logger.
                // accountManagerProvider, which the common block resolves at once, is only wrapped
                // lazily here.
                SignInFragment injectee7 = ((SignInFragment) target);
                injectee7.androidInjector = component.buildInjectorMap();
                injectee7.apiAvailability = component.appComponent.signInClientProvider.get();
                injectee7.accountConfig = component.appComponent.accountPickerProvider.get();
                injectee7.accountsModelUpdater = component.appComponent.authTokenSourceProvider.get();
                injectee7.authManager = component.appComponent.settingsProvider.get();
                injectee7.eventLogger = component.visualElementLoggerProvider.get();
                injectee7.lazyComponent = ScopedProviders.lazy(component.appComponent.accountManagerProvider);
                break;
            case 8 :
                FilesViewerFragment injectee8 = ((FilesViewerFragment) target);
                injectee8.androidInjector = component.buildInjectorMap();
                injectee8.session = component.appComponent.settingsProvider.get();
                injectee8.environment = component.appComponent.accountManagerProvider.get();
                injectee8.visualElementLogger = component.visualElementLoggerProvider.get();
                injectee8.eventBus = ScopedProviders.lazy(component.appComponent.eventLoggerProvider);
                injectee8.timerManager = component.appComponent.clockProvider.get();
                injectee8.fileEventBus = ScopedProviders.lazy(component.appComponent.errorReporterProvider);
                injectee8.fileRepository = component.appComponent.themeProvider.get();
                injectee8.sharedPreferences = ScopedProviders.lazy(component.appComponent.preferencesProvider);
                // FilesViewerFragment reuses the two ScopedProviders.cached providers that kind 0
                // also reads: delegatingCallbackProvider for selectionListener and
                // weakItemTrackerProvider for commentsController. It then adds a lazy wrapper over
                // downloadManagerProvider.
                injectee8.selectionListener = component.delegatingCallbackProvider.get();
                injectee8.commentsController = component.weakItemTrackerProvider.get();
                injectee8.viewModelFactory = component.appComponent.navigationControllerProvider.get();
                injectee8.resultLiveData = ScopedProviders.lazy(component.appComponent.downloadManagerProvider);
                break;
            case 9 :
                ImageDiffFragment injectee9 = ((ImageDiffFragment) target);
                injectee9.androidInjector = component.buildInjectorMap();
                injectee9.session = component.appComponent.settingsProvider.get();
                injectee9.environment = component.appComponent.accountManagerProvider.get();
                injectee9.visualElementLogger = component.visualElementLoggerProvider.get();
                injectee9.eventBus = ScopedProviders.lazy(component.appComponent.eventLoggerProvider);
                injectee9.timerManager = component.appComponent.clockProvider.get();
                injectee9.fileEventBus = ScopedProviders.lazy(component.appComponent.errorReporterProvider);
                injectee9.fileRepository = component.appComponent.themeProvider.get();
                injectee9.sharedPreferences = ScopedProviders.lazy(component.appComponent.preferencesProvider);
                // ImageDiffFragment adds only viewModelFactory, which matches kinds 15 and 20
                // field for field.
                injectee9.viewModelFactory = component.appComponent.navigationControllerProvider.get();
                break;
            case 10 :
                ImagePreviewFragment injectee10 = ((ImagePreviewFragment) target);
                injectee10.androidInjector = component.buildInjectorMap();
                injectee10.session = component.appComponent.settingsProvider.get();
                injectee10.environment = component.appComponent.accountManagerProvider.get();
                injectee10.visualElementLogger = component.visualElementLoggerProvider.get();
                injectee10.eventBus = ScopedProviders.lazy(component.appComponent.eventLoggerProvider);
                injectee10.timerManager = component.appComponent.clockProvider.get();
                injectee10.fileEventBus = ScopedProviders.lazy(component.appComponent.errorReporterProvider);
                injectee10.fileRepository = component.appComponent.themeProvider.get();
                injectee10.sharedPreferences = ScopedProviders.lazy(component.appComponent.preferencesProvider);
                RequestFactory requestFactory = component.appComponent.requestFactoryProvider.get();
                // ImagePreviewFragment gets adapter from navigationControllerProvider.
                // bitmapDecoderProvider and downloadManagerProvider are stored only as lazy
                // wrappers, so neither is resolved by this branch.
                injectee10.adapter = component.appComponent.navigationControllerProvider.get();
                injectee10.inspectInfoSubscription = ScopedProviders.lazy(component.appComponent.bitmapDecoderProvider);
                injectee10.annotationSubscription = ScopedProviders.lazy(component.appComponent.downloadManagerProvider);
                break;
            case 11 :
                InspectDeviceUnitsFragment injectee11 = ((InspectDeviceUnitsFragment) target);
                // Kinds 11 to 13 set no androidInjector, and kind 11 stores three lazy wrappers
                // and resolves no value while injecting.
                injectee11.eventLogger = ScopedProviders.lazy(component.appComponent.eventLoggerProvider);
                injectee11.sharedPreferences = ScopedProviders.lazy(component.appComponent.preferencesProvider);
                injectee11.deviceUnitsModelProvider = ScopedProviders.lazy(component.appComponent.downloadManagerProvider);
                break;
            case 12 :
                InspectLayerTypesFragment injectee12 = ((InspectLayerTypesFragment) target);
                injectee12.eventLogger = ScopedProviders.lazy(component.appComponent.eventLoggerProvider);
                injectee12.sharedPreferences = ScopedProviders.lazy(component.appComponent.preferencesProvider);
                // selectionModelProvider is wrapped lazily here but resolved at once for
                // InspectPropertiesFragment in kind 13.
                injectee12.layerConfigProvider = ScopedProviders.lazy(component.appComponent.selectionModelProvider);
                injectee12.layerTypesModelProvider = ScopedProviders.lazy(component.appComponent.bitmapDecoderProvider);
                break;
            case 13 :
                InspectPropertiesFragment injectee13 = ((InspectPropertiesFragment) target);
                injectee13.eventLogger = ScopedProviders.lazy(component.appComponent.eventLoggerProvider);
                // Kind 13 mixes both styles: eventLogger is a lazy wrapper, while layerConfig and
                // eventSink are resolved now from selectionModelProvider and themeProvider.
                injectee13.layerConfig = component.appComponent.selectionModelProvider.get();
                injectee13.eventSink = component.appComponent.themeProvider.get();
                break;
            case 14 :
                IterationSelectionDialog injectee14 = ((IterationSelectionDialog) target);
                // IterationSelectionDialog draws from four providers the common block also uses
                // (account manager, visual element logger, clock, event logger), but under its own
                // field names. It skips session, fileEventBus, fileRepository and
                // sharedPreferences.
                injectee14.androidInjector = component.buildInjectorMap();
                injectee14.dataSource = component.appComponent.accountManagerProvider.get();
                injectee14.imageLoader = component.visualElementLoggerProvider.get();
                injectee14.iterationRepository = component.appComponent.clockProvider.get();
                injectee14.analytics = ScopedProviders.lazy(component.appComponent.eventLoggerProvider);
                break;
            case 15 :
                ProjectListFragment injectee15 = ((ProjectListFragment) target);
                injectee15.androidInjector = component.buildInjectorMap();
                injectee15.session = component.appComponent.settingsProvider.get();
                injectee15.environment = component.appComponent.accountManagerProvider.get();
                injectee15.visualElementLogger = component.visualElementLoggerProvider.get();
                injectee15.eventBus = ScopedProviders.lazy(component.appComponent.eventLoggerProvider);
                injectee15.timerManager = component.appComponent.clockProvider.get();
                injectee15.fileEventBus = ScopedProviders.lazy(component.appComponent.errorReporterProvider);
                injectee15.fileRepository = component.appComponent.themeProvider.get();
                injectee15.sharedPreferences = ScopedProviders.lazy(component.appComponent.preferencesProvider);
                injectee15.viewModelFactory = component.appComponent.navigationControllerProvider.get();
                break;
            case 16 :
                AccountTabsFragment injectee16 = ((AccountTabsFragment) target);
                injectee16.androidInjector = component.buildInjectorMap();
                injectee16.session = component.appComponent.settingsProvider.get();
                injectee16.environment = component.appComponent.accountManagerProvider.get();
                injectee16.visualElementLogger = component.visualElementLoggerProvider.get();
                injectee16.eventBus = ScopedProviders.lazy(component.appComponent.eventLoggerProvider);
                injectee16.timerManager = component.appComponent.clockProvider.get();
                injectee16.fileEventBus = ScopedProviders.lazy(component.appComponent.errorReporterProvider);
                injectee16.fileRepository = component.appComponent.themeProvider.get();
                injectee16.sharedPreferences = ScopedProviders.lazy(component.appComponent.preferencesProvider);
                injectee16.viewModelFactory = component.appComponent.navigationControllerProvider.get();
                // AccountTabsFragment adds accountModel and accountsModelUpdater, resolved now
                // from accountListProvider and tabStateProvider. The accountsModelUpdater field
                // that SignInFragment sets comes from authTokenSourceProvider instead.
                injectee16.accountModel = component.appComponent.accountListProvider.get();
                injectee16.accountsModelUpdater = component.appComponent.tabStateProvider.get();
                break;
            case 17 :
                PrototypeFragment injectee17 = ((PrototypeFragment) target);
                injectee17.androidInjector = component.buildInjectorMap();
                injectee17.session = component.appComponent.settingsProvider.get();
                injectee17.environment = component.appComponent.accountManagerProvider.get();
                injectee17.visualElementLogger = component.visualElementLoggerProvider.get();
                injectee17.eventBus = ScopedProviders.lazy(component.appComponent.eventLoggerProvider);
                injectee17.timerManager = component.appComponent.clockProvider.get();
                injectee17.fileEventBus = ScopedProviders.lazy(component.appComponent.errorReporterProvider);
                injectee17.fileRepository = component.appComponent.themeProvider.get();
                injectee17.sharedPreferences = ScopedProviders.lazy(component.appComponent.preferencesProvider);
                // PrototypeFragment's extra value comes from navigationControllerProvider, like
                // viewModelFactory in other branches, but it lands in a field named factory.
                injectee17.factory = component.appComponent.navigationControllerProvider.get();
                break;
            case 18 :
                CommentThreadFragment injectee18 = ((CommentThreadFragment) target);
                injectee18.androidInjector = component.buildInjectorMap();
                injectee18.session = component.appComponent.settingsProvider.get();
                injectee18.environment = component.appComponent.accountManagerProvider.get();
                injectee18.visualElementLogger = component.visualElementLoggerProvider.get();
                injectee18.eventBus = ScopedProviders.lazy(component.appComponent.eventLoggerProvider);
                injectee18.timerManager = component.appComponent.clockProvider.get();
                injectee18.fileEventBus = ScopedProviders.lazy(component.appComponent.errorReporterProvider);
                injectee18.fileRepository = component.appComponent.themeProvider.get();
                injectee18.sharedPreferences = ScopedProviders.lazy(component.appComponent.preferencesProvider);
                // These two lines repeat kind 4 exactly, and only hand edits keep the two branches
                // in step.
                injectee18.suggestionAdapterProvider = ScopedProviders.lazy(component.contactAutocompleteAdapterProvider);
                injectee18.viewModelProvider = component.appComponent.navigationControllerProvider.get();
                break;
            case 19 :
                ProjectSearchFragment injectee19 = ((ProjectSearchFragment) target);
                injectee19.androidInjector = component.buildInjectorMap();
                injectee19.session = component.appComponent.settingsProvider.get();
                injectee19.environment = component.appComponent.accountManagerProvider.get();
                injectee19.visualElementLogger = component.visualElementLoggerProvider.get();
                injectee19.eventBus = ScopedProviders.lazy(component.appComponent.eventLoggerProvider);
                injectee19.timerManager = component.appComponent.clockProvider.get();
                injectee19.fileEventBus = ScopedProviders.lazy(component.appComponent.errorReporterProvider);
                injectee19.fileRepository = component.appComponent.themeProvider.get();
                injectee19.sharedPreferences = ScopedProviders.lazy(component.appComponent.preferencesProvider);
                // ProjectSearchFragment is the only kind whose extra field is searchCache,
                // resolved from searchServiceProvider.
                injectee19.searchCache = component.appComponent.searchServiceProvider.get();
                break;
            default :
                // The constructors are the only place kind is set, and all of them use values 0
                // through 20, so only kind 20 reaches this branch.
                VersionsDiffFragment injectee20 = ((VersionsDiffFragment) target);
                injectee20.androidInjector = component.buildInjectorMap();
                injectee20.session = component.appComponent.settingsProvider.get();
                injectee20.environment = component.appComponent.accountManagerProvider.get();
                injectee20.visualElementLogger = component.visualElementLoggerProvider.get();
                injectee20.eventBus = ScopedProviders.lazy(component.appComponent.eventLoggerProvider);
                injectee20.timerManager = component.appComponent
                        .clockProvider
                        .get();
                injectee20.fileEventBus = ScopedProviders.lazy(component.appComponent.errorReporterProvider);
                injectee20.fileRepository = component.appComponent.themeProvider.get();
                injectee20.sharedPreferences = ScopedProviders.lazy(component.appComponent.preferencesProvider);
                injectee20.viewModelFactory = component.appComponent.navigationControllerProvider.get();
        }
    }

    /**
     * Selects kind 0, which injects CommentsFragment. In every constructor below, the array
     * parameters only select an overload. Their values are never read, so callers pass a typed null.
     */
    public BindingMembersInjector(MainActivityInjector mainActivityInjector) {
        this.kind = 0;
        this.component = mainActivityInjector;
    }

    /**
     * Selects kind 1, which injects CollaboratorsFragment and also builds its data layer factory.
     */
    public BindingMembersInjector(MainActivityInjector mainActivityInjector, byte[] discriminator) {
        this.kind = 1;
        this.component = mainActivityInjector;
    }

    /**
     * Selects kind 2, which injects DiffChoiceFragment.
     */
    public BindingMembersInjector(MainActivityInjector mainActivityInjector, char[] discriminator) {
        this.kind = 2;
        this.component = mainActivityInjector;
    }

    /**
     * Selects kind 3, which injects ResultsFragment.
     */
    public BindingMembersInjector(MainActivityInjector mainActivityInjector, short[] discriminator) {
        this.kind = 3;
        this.component = mainActivityInjector;
    }

    /**
     * Selects kind 4, which injects ReplyEditDialog.
     */
    public BindingMembersInjector(MainActivityInjector mainActivityInjector, int[] discriminator) {
        this.kind = 4;
        this.component = mainActivityInjector;
    }

    /**
     * Selects kind 5, which injects SandboxDialogFragment.
     */
    public BindingMembersInjector(MainActivityInjector mainActivityInjector, boolean[] discriminator) {
        this.kind = 5;
        this.component = mainActivityInjector;
    }

    /**
     * Selects kind 6, which injects ErrorFragment.
     */
    public BindingMembersInjector(MainActivityInjector mainActivityInjector, float[] discriminator) {
        this.kind = 6;
        this.component = mainActivityInjector;
    }

    /**
     * Selects kind 7, which injects SignInFragment.
     */
    public BindingMembersInjector(MainActivityInjector mainActivityInjector, byte[][] discriminator) {
        this.kind = 7;
        this.component = mainActivityInjector;
    }

    /**
     * Selects kind 8, which injects FilesViewerFragment. For example, passing (char[][]) null
     * gives kind 8.
     */
    public BindingMembersInjector(MainActivityInjector mainActivityInjector, char[][] discriminator) {
        this.kind = 8;
        this.component = mainActivityInjector;
    }

    /**
     * Selects kind 9, which injects ImageDiffFragment.
     */
    public BindingMembersInjector(MainActivityInjector mainActivityInjector, short[][] discriminator) {
        this.kind = 9;
        this.component = mainActivityInjector;
    }

    /**
     * Selects kind 10, which injects ImagePreviewFragment.
     */
    public BindingMembersInjector(MainActivityInjector mainActivityInjector, int[][] discriminator) {
        this.kind = 10;
        this.component = mainActivityInjector;
    }

    /**
     * Selects kind 11, which injects InspectDeviceUnitsFragment.
     */
    public BindingMembersInjector(MainActivityInjector mainActivityInjector, boolean[][] discriminator) {
        this.kind = 11;
        this.component = mainActivityInjector;
    }

    /**
     * Selects kind 12, which injects InspectLayerTypesFragment.
     */
    public BindingMembersInjector(MainActivityInjector mainActivityInjector, float[][] discriminator) {
        this.kind = 12;
        this.component = mainActivityInjector;
    }

    /**
     * Selects kind 13, which injects InspectPropertiesFragment.
     */
    public BindingMembersInjector(MainActivityInjector mainActivityInjector, byte[][][] discriminator) {
        this.kind = 13;
        this.component = mainActivityInjector;
    }

    /**
     * Selects kind 14, which injects IterationSelectionDialog.
     */
    public BindingMembersInjector(MainActivityInjector mainActivityInjector, char[][][] discriminator) {
        this.kind = 14;
        this.component = mainActivityInjector;
    }

    /**
     * Selects kind 15, which injects ProjectListFragment.
     */
    public BindingMembersInjector(MainActivityInjector mainActivityInjector, short[][][] discriminator) {
        this.kind = 15;
        this.component = mainActivityInjector;
    }

    /**
     * Selects kind 16, which injects AccountTabsFragment.
     */
    public BindingMembersInjector(MainActivityInjector mainActivityInjector, int[][][] discriminator) {
        this.kind = 16;
        this.component = mainActivityInjector;
    }

    /**
     * Selects kind 17, which injects PrototypeFragment.
     */
    public BindingMembersInjector(MainActivityInjector mainActivityInjector, boolean[][][] discriminator) {
        this.kind = 17;
        this.component = mainActivityInjector;
    }

    /**
     * Selects kind 18, which injects CommentThreadFragment.
     */
    public BindingMembersInjector(MainActivityInjector mainActivityInjector, float[][][] discriminator) {
        this.kind = 18;
        this.component = mainActivityInjector;
    }

    /**
     * Selects kind 19 with two byte arrays, which injects ProjectSearchFragment. InjectorFactory
     * uses this overload.
     */
    public BindingMembersInjector(MainActivityInjector mainActivityInjector, byte[] discriminator, byte[] discriminator2) {
        this.kind = 19;
        this.component = mainActivityInjector;
    }

    /**
     * Selects kind 20 with a char array and a byte array, which reaches the default branch and
     * injects VersionsDiffFragment.
     */
    public BindingMembersInjector(MainActivityInjector mainActivityInjector, char[] discriminator, byte[] discriminator2) {
        this.kind = 20;
        this.component = mainActivityInjector;
    }
}
