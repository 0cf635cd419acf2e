package unnamed;

/**
 * One injector class serves twenty-one target types. The constructor overload used fixes kind, and
 * inject() casts the target to the type for that kind. Passing an object of any other type throws
 * ClassCastException.
 */
final class BindingMembersInjector implements MembersInjector2 {
    // Picks the target type that inject() handles; set by the constructor overload used.
    private final int kind;
    /**
     * This supplies the activity-level providers directly and the application-level ones through
     * appComponent.
     */
    final MainActivityInjector component;

    /**
     * Fields set with get() receive a value obtained during this call. Fields set with
     * ScopedProviders.lazy receive a wrapper around the provider, and this method never calls
     * get() on that provider. A second inject() call on the same target overwrites every field it
     * sets.
     */
    @Override
    public final void inject(Object target) {
        switch (kind) {
            case 0 :
                // The cast comes before any assignment, so a target of the wrong type is left
                // untouched.
                bml injectee = ((bml) target);
                // buildInjectorMap() starts a new map builder on every call, so each injected
                // target gets its own dispatching injector.
                injectee.androidInjector = component.buildInjectorMap();
                injectee.settings = component.appComponent.settingsProvider.get();
                injectee.accountManager = component.appComponent.accountManagerProvider.get();
                injectee.visualElementLogger = component.visualElementLoggerProvider.get();
                // The provider is passed in itself rather than resolved here, unlike the get()
                // calls around it.
                injectee.eventLogger = ScopedProviders.lazy(component.appComponent.eventLoggerProvider);
                injectee.clock = component.appComponent.clockProvider.get();
                injectee.errorReporter = ScopedProviders.lazy(component.appComponent.errorReporterProvider);
                injectee.theme = component.appComponent.themeProvider.get();
                injectee.preferences = ScopedProviders.lazy(component.appComponent.preferencesProvider);
                injectee.contactAutocompleteAdapter = ScopedProviders.lazy(component.contactAutocompleteAdapterProvider);
                injectee.delegatingCallback = component.delegatingCallbackProvider.get();
                injectee.weakItemTracker = component.weakItemTrackerProvider.get();
                injectee.navigationController = component.appComponent.navigationControllerProvider.get();
                break;
            case 1 :
                bin injectee2 = ((bin) target);
                injectee2.androidInjector = component.buildInjectorMap();
                injectee2.settings = component.appComponent.settingsProvider.get();
                injectee2.accountManager = component.appComponent.accountManagerProvider.get();
                injectee2.visualElementLogger = component.visualElementLoggerProvider.get();
                injectee2.eventLogger = ScopedProviders.lazy(component.appComponent.eventLoggerProvider);
                injectee2.clock = component.appComponent.clockProvider.get();
                injectee2.errorReporter = ScopedProviders.lazy(component.appComponent.errorReporterProvider);
                injectee2.theme = component.appComponent.themeProvider.get();
                injectee2.preferences = ScopedProviders.lazy(component.appComponent.preferencesProvider);
                ApplicationComponent appComponent2 = component.appComponent;
                // DataLayerFactory takes an array, so a single config is wrapped in a one-element
                // array.
                EventConfig[] configArray = new EventConfig[1];
                EventConfigBuilder eventBuilder = EventConfigs.newBuilder();
                eventBuilder.setCategory(EventCategory.STANDARD);
                // This value and the six ids below are literals fixed here for this kind only.
                // They are not read from any provider.
                eventBuilder.eventCode = 69;
                IdMappingBuilder idsBuilder = IdMappings.newBuilder();
                idsBuilder.requestId = 351;
                idsBuilder.responseId = 349;
                idsBuilder.errorId = 353;
                idsBuilder.cancelId = 350;
                idsBuilder.startId = 348;
                idsBuilder.endId = 352;
                // The id mapping must be assigned before eventBuilder.build(), or the built config
                // will not carry it.
                eventBuilder.idMapping = idsBuilder.build();
                configArray[0] = eventBuilder.build();
                EventConfig[] instantSearchClientEvents = configArray;
                // This logger is assembled anew on every inject() call for this kind rather than
                // taken from a provider. Two targets therefore never share the logger built here.
                StatsLogger statsLogger = ClientFactory.create(GaiaIdCacheFactory.create(appComponent2.applicationModule.application), SenderFactoryProvider.create(appComponent2.applicationModule.application),
                        TransportFactory.create(appComponent2.transportProvider.get()), ConfigProvider2.create(appComponent2.applicationModule.application), SwitchingProvider.newPlainEnm(),
                        (AccountModelTarget) AbsentOptional.INSTANCE);
                // Both arguments must already be built at this point, which is why the config and
                // the logger are assembled before this line.
                injectee2.dataLayerFactory = new DataLayerFactory(instantSearchClientEvents, statsLogger);
                injectee2.navigationController = component.appComponent.navigationControllerProvider.get();
                injectee2.sharingService = component.appComponent.sharingServiceProvider.get();
                break;
            // Kind 2 sets a single field, and it takes its value from the visual element logger
            // provider.
            case 2 :
                ((bti) target).factory = component.visualElementLoggerProvider.get();
                break;
            case 3 :
                bjn injectee3 = ((bjn) target);
                injectee3.androidInjector = component.buildInjectorMap();
                injectee3.settings = component.appComponent.settingsProvider.get();
                injectee3.accountManager = component.appComponent.accountManagerProvider.get();
                injectee3.visualElementLogger = component.visualElementLoggerProvider.get();
                injectee3.eventLogger = ScopedProviders.lazy(component.appComponent.eventLoggerProvider);
                injectee3.clock = component.appComponent.clockProvider.get();
                injectee3.errorReporter = ScopedProviders.lazy(component.appComponent.errorReporterProvider);
                injectee3.theme = component.appComponent.themeProvider.get();
                injectee3.preferences = ScopedProviders.lazy(component.appComponent.preferencesProvider);
                injectee3.navigationController = component.appComponent.navigationControllerProvider.get();
                // Only kind 3 receives the URL action handler, and it receives it without
                // resolving it.
                injectee3.urlActionHandler = ScopedProviders.lazy(component.urlActionHandlerProvider);
                break;
            case 4 :
                bmp injectee4 = ((bmp) target);
                injectee4.androidInjector = component.buildInjectorMap();
                // Kind 4 sets only these three fields. None of the settings, clock or theme fields
                // are filled in for this type.
                injectee4.contactAutocompleteAdapter = ScopedProviders.lazy(component.contactAutocompleteAdapterProvider);
                injectee4.navigationController = component.appComponent.navigationControllerProvider.get();
                break;
            case 5 :
                bju injectee5 = ((bju) target);
                injectee5.androidInjector = component.buildInjectorMap();
                // Unlike most kinds, preferences is resolved here with get() rather than wrapped
                // lazily.
                injectee5.preferences = component.appComponent.preferencesProvider.get();
                injectee5.endpoint = component.appComponent.endpointProvider.get();
                injectee5.environment = component.appComponent.environmentProvider.get();
                break;
            case 6 :
                bjx injectee6 = ((bjx) target);
                injectee6.androidInjector = component.buildInjectorMap();
                injectee6.settings = component.appComponent.settingsProvider.get();
                injectee6.accountManager = component.appComponent.accountManagerProvider.get();
                injectee6.visualElementLogger = component.visualElementLoggerProvider.get();
                injectee6.eventLogger = ScopedProviders.lazy(component.appComponent.eventLoggerProvider);
                injectee6.clock = component.appComponent.clockProvider.get();
                injectee6.errorReporter = ScopedProviders.lazy(component.appComponent.errorReporterProvider);
                injectee6.theme = component.appComponent.themeProvider.get();
                injectee6.preferences = ScopedProviders.lazy(component.appComponent.preferencesProvider);
                break;
            case 7 :
                bni injectee7 = ((bni) target);
                injectee7.androidInjector = component.buildInjectorMap();
                injectee7.signInClient = component.appComponent.signInClientProvider.get();
                injectee7.accountPicker = component.appComponent.accountPickerProvider.get();
                injectee7.authTokenSource = component.appComponent.authTokenSourceProvider.get();
                injectee7.settings = component.appComponent.settingsProvider.get();
                injectee7.visualElementLogger = component.visualElementLoggerProvider.get();
                // Kind 7 wraps the account manager lazily, while the other kinds resolve it with
                // get().
                injectee7.accountManager = ScopedProviders.lazy(component.appComponent.accountManagerProvider);
                break;
            case 8 :
                bru injectee8 = ((bru) target);
                injectee8.androidInjector = component.buildInjectorMap();
                injectee8.settings = component.appComponent.settingsProvider.get();
                injectee8.accountManager = component.appComponent.accountManagerProvider.get();
                injectee8.visualElementLogger = component.visualElementLoggerProvider.get();
                injectee8.eventLogger = ScopedProviders.lazy(component.appComponent.eventLoggerProvider);
                injectee8.clock = component.appComponent.clockProvider.get();
                injectee8.errorReporter = ScopedProviders.lazy(component.appComponent.errorReporterProvider);
                injectee8.theme = component.appComponent.themeProvider.get();
                injectee8.preferences = ScopedProviders.lazy(component.appComponent.preferencesProvider);
                injectee8.delegatingCallback = component.delegatingCallbackProvider.get();
                injectee8.weakItemTracker = component.weakItemTrackerProvider.get();
                injectee8.navigationController = component.appComponent.navigationControllerProvider.get();
                injectee8.downloadManager = ScopedProviders.lazy(component.appComponent.downloadManagerProvider);
                break;
            case 9 :
                bto injectee9 = ((bto) target);
                injectee9.androidInjector = component.buildInjectorMap();
                injectee9.settings = component.appComponent.settingsProvider.get();
                injectee9.accountManager = component.appComponent.accountManagerProvider.get();
                injectee9.visualElementLogger = component.visualElementLoggerProvider.get();
                injectee9.eventLogger = ScopedProviders.lazy(component.appComponent.eventLoggerProvider);
                injectee9.clock = component.appComponent.clockProvider.get();
                injectee9.errorReporter = ScopedProviders.lazy(component.appComponent.errorReporterProvider);
                injectee9.theme = component.appComponent.themeProvider.get();
                injectee9.preferences = ScopedProviders.lazy(component.appComponent.preferencesProvider);
                injectee9.navigationController = component.appComponent.navigationControllerProvider.get();
                break;
            case 10 :
                bsj injectee10 = ((bsj) target);
                injectee10.androidInjector = component.buildInjectorMap();
                injectee10.settings = component.appComponent.settingsProvider.get();
                injectee10.accountManager = component.appComponent.accountManagerProvider.get();
                injectee10.visualElementLogger = component.visualElementLoggerProvider.get();
                injectee10.eventLogger = ScopedProviders.lazy(component.appComponent.eventLoggerProvider);
                injectee10.clock = component.appComponent.clockProvider.get();
                injectee10.errorReporter = ScopedProviders.lazy(component.appComponent.errorReporterProvider);
                injectee10.theme = component.appComponent.themeProvider.get();
                injectee10.preferences = ScopedProviders.lazy(component.appComponent.preferencesProvider);
                RequestFactory requestFactory = component.appComponent.requestFactoryProvider.get();
                injectee10.navigationController = component.appComponent.navigationControllerProvider.get();
                injectee10.bitmapDecoder = ScopedProviders.lazy(component.appComponent.bitmapDecoderProvider);
                injectee10.downloadManager = ScopedProviders.lazy(component.appComponent.downloadManagerProvider);
                break;
            case 11 :
                bub injectee11 = ((bub) target);
                // Kinds 11 and 12 leave androidInjector unset, and so does kind 13.
                injectee11.eventLogger = ScopedProviders.lazy(component.appComponent.eventLoggerProvider);
                injectee11.preferences = ScopedProviders.lazy(component.appComponent.preferencesProvider);
                injectee11.downloadManager = ScopedProviders.lazy(component.appComponent.downloadManagerProvider);
                break;
            case 12 :
                buf injectee12 = ((buf) target);
                injectee12.eventLogger = ScopedProviders.lazy(component.appComponent.eventLoggerProvider);
                injectee12.preferences = ScopedProviders.lazy(component.appComponent.preferencesProvider);
                injectee12.selectionModel = ScopedProviders.lazy(component.appComponent.selectionModelProvider);
                injectee12.bitmapDecoder = ScopedProviders.lazy(component.appComponent.bitmapDecoderProvider);
                break;
            case 13 :
                bun injectee13 = ((bun) target);
                injectee13.eventLogger = ScopedProviders.lazy(component.appComponent.eventLoggerProvider);
                // The selection model is resolved immediately here, but kind 12 wraps it lazily.
                injectee13.selectionModel = component.appComponent.selectionModelProvider.get();
                injectee13.theme = component.appComponent.themeProvider.get();
                break;
            case 14 :
                bsq injectee14 = ((bsq) target);
                injectee14.androidInjector = component.buildInjectorMap();
                injectee14.accountManager = component.appComponent.accountManagerProvider.get();
                injectee14.visualElementLogger = component.visualElementLoggerProvider.get();
                injectee14.clock = component.appComponent.clockProvider.get();
                injectee14.eventLogger = ScopedProviders.lazy(component.appComponent.eventLoggerProvider);
                break;
            case 15 :
                bla injectee15 = ((bla) target);
                injectee15.androidInjector = component.buildInjectorMap();
                injectee15.settings = component.appComponent.settingsProvider.get();
                injectee15.accountManager = component.appComponent.accountManagerProvider.get();
                injectee15.visualElementLogger = component.visualElementLoggerProvider.get();
                injectee15.eventLogger = ScopedProviders.lazy(component.appComponent.eventLoggerProvider);
                injectee15.clock = component.appComponent.clockProvider.get();
                injectee15.errorReporter = ScopedProviders.lazy(component.appComponent.errorReporterProvider);
                injectee15.theme = component.appComponent.themeProvider.get();
                injectee15.preferences = ScopedProviders.lazy(component.appComponent.preferencesProvider);
                injectee15.navigationController = component.appComponent.navigationControllerProvider.get();
                break;
            case 16 :
                bli injectee16 = ((bli) target);
                injectee16.androidInjector = component.buildInjectorMap();
                injectee16.settings = component.appComponent.settingsProvider.get();
                injectee16.accountManager = component.appComponent.accountManagerProvider.get();
                injectee16.visualElementLogger = component.visualElementLoggerProvider.get();
                injectee16.eventLogger = ScopedProviders.lazy(component.appComponent.eventLoggerProvider);
                injectee16.clock = component.appComponent.clockProvider.get();
                injectee16.errorReporter = ScopedProviders.lazy(component.appComponent.errorReporterProvider);
                injectee16.theme = component.appComponent.themeProvider.get();
                injectee16.preferences = ScopedProviders.lazy(component.appComponent.preferencesProvider);
                injectee16.navigationController = component.appComponent.navigationControllerProvider.get();
                injectee16.accountList = component.appComponent.accountListProvider.get();
                injectee16.tabState = component.appComponent.tabStateProvider.get();
                break;
            case 17 :
                bnw injectee17 = ((bnw) target);
                injectee17.androidInjector = component.buildInjectorMap();
                injectee17.settings = component.appComponent.settingsProvider.get();
                injectee17.accountManager = component.appComponent.accountManagerProvider.get();
                injectee17.visualElementLogger = component.visualElementLoggerProvider.get();
                injectee17.eventLogger = ScopedProviders.lazy(component.appComponent.eventLoggerProvider);
                injectee17.clock = component.appComponent.clockProvider.get();
                injectee17.errorReporter = ScopedProviders.lazy(component.appComponent.errorReporterProvider);
                injectee17.theme = component.appComponent.themeProvider.get();
                injectee17.preferences = ScopedProviders.lazy(component.appComponent.preferencesProvider);
                injectee17.navigationController = component.appComponent.navigationControllerProvider.get();
                break;
            case 18 :
                bmw injectee18 = ((bmw) target);
                injectee18.androidInjector = component.buildInjectorMap();
                injectee18.settings = component.appComponent.settingsProvider.get();
                injectee18.accountManager = component.appComponent.accountManagerProvider.get();
                injectee18.visualElementLogger = component.visualElementLoggerProvider.get();
                injectee18.eventLogger = ScopedProviders.lazy(component.appComponent.eventLoggerProvider);
                injectee18.clock = component.appComponent.clockProvider.get();
                injectee18.errorReporter = ScopedProviders.lazy(component.appComponent.errorReporterProvider);
                injectee18.theme = component.appComponent.themeProvider.get();
                injectee18.preferences = ScopedProviders.lazy(component.appComponent.preferencesProvider);
                injectee18.contactAutocompleteAdapter = ScopedProviders.lazy(component.contactAutocompleteAdapterProvider);
                injectee18.navigationController = component.appComponent.navigationControllerProvider.get();
                break;
            case 19 :
                boj injectee19 = ((boj) target);
                injectee19.androidInjector = component.buildInjectorMap();
                injectee19.settings = component.appComponent.settingsProvider.get();
                injectee19.accountManager = component.appComponent.accountManagerProvider.get();
                injectee19.visualElementLogger = component.visualElementLoggerProvider.get();
                injectee19.eventLogger = ScopedProviders.lazy(component.appComponent.eventLoggerProvider);
                injectee19.clock = component.appComponent.clockProvider.get();
                injectee19.errorReporter = ScopedProviders.lazy(component.appComponent.errorReporterProvider);
                injectee19.theme = component.appComponent.themeProvider.get();
                injectee19.preferences = ScopedProviders.lazy(component.appComponent.preferencesProvider);
                injectee19.searchService = component.appComponent.searchServiceProvider.get();
                break;
            // Kind 20 lands here, and so would any value outside 0 to 19.
            default :
                btw injectee20 = ((btw) target);
                injectee20.androidInjector = component.buildInjectorMap();
                injectee20.settings = component.appComponent.settingsProvider.get();
                injectee20.accountManager = component.appComponent.accountManagerProvider.get();
                injectee20.visualElementLogger = component.visualElementLoggerProvider.get();
                injectee20.eventLogger = ScopedProviders.lazy(component.appComponent.eventLoggerProvider);
                injectee20.clock = component.appComponent
                        .clockProvider
                        .get();
                injectee20.errorReporter = ScopedProviders.lazy(component.appComponent.errorReporterProvider);
                injectee20.theme = component.appComponent.themeProvider.get();
                injectee20.preferences = ScopedProviders.lazy(component.appComponent.preferencesProvider);
                injectee20.navigationController = component.appComponent.navigationControllerProvider.get();
        }
    }

    /**
     * Selects kind 0, which injects bml. In every constructor below, the array parameters only
     * select an overload. Their values are never read, so callers pass a typed null.
     */
    public BindingMembersInjector(MainActivityInjector mainActivityInjector) {
        this.kind = 0;
        this.component = mainActivityInjector;
    }

    /**
     * Selects kind 1, which injects bin and also builds its data layer factory.
     */
    public BindingMembersInjector(MainActivityInjector mainActivityInjector, byte[] discriminator) {
        this.kind = 1;
        this.component = mainActivityInjector;
    }

    /**
     * Selects kind 2, which injects bti.
     */
    public BindingMembersInjector(MainActivityInjector mainActivityInjector, char[] discriminator) {
        this.kind = 2;
        this.component = mainActivityInjector;
    }

    /**
     * Selects kind 3, which injects bjn.
     */
    public BindingMembersInjector(MainActivityInjector mainActivityInjector, short[] discriminator) {
        this.kind = 3;
        this.component = mainActivityInjector;
    }

    /**
     * Selects kind 4, which injects bmp.
     */
    public BindingMembersInjector(MainActivityInjector mainActivityInjector, int[] discriminator) {
        this.kind = 4;
        this.component = mainActivityInjector;
    }

    /**
     * Selects kind 5, which injects bju.
     */
    public BindingMembersInjector(MainActivityInjector mainActivityInjector, boolean[] discriminator) {
        this.kind = 5;
        this.component = mainActivityInjector;
    }

    /**
     * Selects kind 6, which injects bjx.
     */
    public BindingMembersInjector(MainActivityInjector mainActivityInjector, float[] discriminator) {
        this.kind = 6;
        this.component = mainActivityInjector;
    }

    /**
     * Selects kind 7, which injects bni.
     */
    public BindingMembersInjector(MainActivityInjector mainActivityInjector, byte[][] discriminator) {
        this.kind = 7;
        this.component = mainActivityInjector;
    }

    /**
     * Selects kind 8, which injects bru. For example, passing (char[][]) null gives kind 8.
     */
    public BindingMembersInjector(MainActivityInjector mainActivityInjector, char[][] discriminator) {
        this.kind = 8;
        this.component = mainActivityInjector;
    }

    /**
     * Selects kind 9, which injects bto.
     */
    public BindingMembersInjector(MainActivityInjector mainActivityInjector, short[][] discriminator) {
        this.kind = 9;
        this.component = mainActivityInjector;
    }

    /**
     * Selects kind 10, which injects bsj.
     */
    public BindingMembersInjector(MainActivityInjector mainActivityInjector, int[][] discriminator) {
        this.kind = 10;
        this.component = mainActivityInjector;
    }

    /**
     * Selects kind 11, which injects bub.
     */
    public BindingMembersInjector(MainActivityInjector mainActivityInjector, boolean[][] discriminator) {
        this.kind = 11;
        this.component = mainActivityInjector;
    }

    /**
     * Selects kind 12, which injects buf.
     */
    public BindingMembersInjector(MainActivityInjector mainActivityInjector, float[][] discriminator) {
        this.kind = 12;
        this.component = mainActivityInjector;
    }

    /**
     * Selects kind 13, which injects bun.
     */
    public BindingMembersInjector(MainActivityInjector mainActivityInjector, byte[][][] discriminator) {
        this.kind = 13;
        this.component = mainActivityInjector;
    }

    /**
     * Selects kind 14, which injects bsq.
     */
    public BindingMembersInjector(MainActivityInjector mainActivityInjector, char[][][] discriminator) {
        this.kind = 14;
        this.component = mainActivityInjector;
    }

    /**
     * Selects kind 15, which injects bla.
     */
    public BindingMembersInjector(MainActivityInjector mainActivityInjector, short[][][] discriminator) {
        this.kind = 15;
        this.component = mainActivityInjector;
    }

    /**
     * Selects kind 16, which injects bli.
     */
    public BindingMembersInjector(MainActivityInjector mainActivityInjector, int[][][] discriminator) {
        this.kind = 16;
        this.component = mainActivityInjector;
    }

    /**
     * Selects kind 17, which injects bnw.
     */
    public BindingMembersInjector(MainActivityInjector mainActivityInjector, boolean[][][] discriminator) {
        this.kind = 17;
        this.component = mainActivityInjector;
    }

    /**
     * Selects kind 18, which injects bmw.
     */
    public BindingMembersInjector(MainActivityInjector mainActivityInjector, float[][][] discriminator) {
        this.kind = 18;
        this.component = mainActivityInjector;
    }

    /**
     * Selects kind 19 with two byte arrays, which injects boj. InjectorFactory uses this overload.
     */
    public BindingMembersInjector(MainActivityInjector mainActivityInjector, byte[] discriminator, byte[] discriminator2) {
        this.kind = 19;
        this.component = mainActivityInjector;
    }

    /**
     * Selects kind 20 with a char array and a byte array, which reaches the default branch and
     * injects btw.
     */
    public BindingMembersInjector(MainActivityInjector mainActivityInjector, char[] discriminator, byte[] discriminator2) {
        this.kind = 20;
        this.component = mainActivityInjector;
    }
}
