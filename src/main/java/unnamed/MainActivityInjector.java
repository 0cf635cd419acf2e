/*
 * Holds the fragment-level providers for the main activity and injects MainActivity itself. The
 * constructor creates one provider per fragment or dialog type, each given this instance, plus
 * five shared providers that the fragment injectors read through their component field.
 * buildInjectorMap registers the three activity factories and all 24 fragment providers under
 * class-name keys, and the injectors call it to fill androidInjector. Each provider receives this
 * before later fields such as visualElementLoggerProvider are assigned, so reading those fields
 * through it during construction would see null.
 */
package unnamed;

import com.google.android.apps.improv.main.activity.MainActivity;

import java.util.Map;

import javax.inject.Provider;

final class MainActivityInjector implements MembersInjector2 {
    /**
     * Application-wide providers live here, and the fragment injectors reach them as
     * component.appComponent.
     */
    final ApplicationComponent appComponent;
    /**
     * The 24 private provider fields below are handed out only through buildInjectorMap, each
     * under one class-name key.
     */
    private final Provider<ArrayMapper> collaboratorsProvider;
    private final Provider<ArrayMapper> projectHomeProvider;
    private final Provider<ArrayMapper> commentsProvider;
    private final Provider<ArrayMapper> resultsProvider;
    private final Provider<ArrayMapper> replyEditProvider;
    private final Provider<ArrayMapper> sandboxDialogProvider;
    private final Provider<ArrayMapper> collectionHomeProvider;
    /**
     * versionsDiffProvider, projectSearchProvider and videoViewerProvider are typed as
     * Provider<InjectorFactory>, and they are the map entries for the three fragment types that
     * InjectorFactory handles.
     */
    private final Provider<InjectorFactory> versionsDiffProvider;
    private final Provider<ArrayMapper> imageDiffProvider;
    private final Provider<ArrayMapper> filesViewerProvider;
    private final Provider<ArrayMapper> imagePreviewProvider;
    private final Provider<ArrayMapper> iterationSelectionProvider;
    private final Provider<ArrayMapper> signInProvider;
    private final Provider<ArrayMapper> projectListProvider;
    private final Provider<ArrayMapper> accountTabsProvider;
    private final Provider<ArrayMapper> commentThreadProvider;
    private final Provider<InjectorFactory> projectSearchProvider;
    private final Provider<InjectorFactory> videoViewerProvider;
    private final Provider<ArrayMapper> errorProvider;
    private final Provider<ArrayMapper> prototypeProvider;
    private final Provider<ArrayMapper> diffChoiceProvider;
    private final Provider<ArrayMapper> inspectLayersProvider;
    private final Provider<ArrayMapper> inspectDeviceUnitsProvider;
    private final Provider<ArrayMapper> inspectPropertiesProvider;
    /**
     * These five public providers are read directly by BindingMembersInjector,
     * ProvidedMembersInjector and VideoViewerMembersInjector through their component field.
     */
    public final Provider<VisualElementLogger> visualElementLoggerProvider;
    public final Provider<UrlActionHandler> urlActionHandlerProvider;
    public final Provider<ContactAutocompleteAdapter> contactAutocompleteAdapterProvider;
    public final Provider<DelegatingCallback> delegatingCallbackProvider;
    public final Provider<WeakItemTracker> weakItemTrackerProvider;

    public MainActivityInjector(ApplicationComponent applicationComponent, LogTagInitializer mainActivity_LogTagInitializer) {
        this.appComponent = applicationComponent;
        // Each line's typed null selects a different ArrayProvider constructor overload. Only the
        // overload chosen differs between these lines, since every argument passed is this or
        // null.
        this.collaboratorsProvider = new ArrayProvider(this, ((int[][]) null));
        this.projectHomeProvider = new ArrayProvider(this, ((int[][][]) null));
        this.commentsProvider = new ArrayProvider(this, ((boolean[][][]) null));
        this.resultsProvider = new ArrayProvider(this, ((float[][][]) null));
        this.replyEditProvider = new ArrayProvider(this, ((byte[]) null), (byte[]) null);
        this.sandboxDialogProvider = new ArrayProvider(this, ((char[]) null), (byte[]) null);
        // The double cast through raw Provider is unchecked, so the runtime does not verify the
        // generic type. A provider of the wrong kind would fail only when its value is used.
        this.collectionHomeProvider = (Provider<ArrayMapper>) (Provider) (new ArrayPairProvider(this, (byte[]) null));
        this.versionsDiffProvider = new ArrayPairProvider(this);
        this.imageDiffProvider = (Provider<ArrayMapper>) (Provider) (new ArrayPairProvider(this, (char[]) null));
        this.filesViewerProvider = new ArrayProvider(this, ((byte[]) null));
        this.imagePreviewProvider = new ArrayProvider(this);
        this.iterationSelectionProvider = new ArrayProvider(this, ((char[]) null));
        this.signInProvider = new ArrayProvider(this, ((short[]) null));
        this.projectListProvider = new ArrayProvider(this, ((int[]) null));
        this.accountTabsProvider = new ArrayProvider(this, ((boolean[]) null));
        this.commentThreadProvider = new ArrayProvider(this, ((float[]) null));
        this.projectSearchProvider = (Provider<InjectorFactory>) (Provider) (new ArrayProvider(this, ((byte[][]) null)));
        this.videoViewerProvider = (Provider<InjectorFactory>) (Provider) (new ArrayProvider(this, ((char[][]) null)));
        this.errorProvider = new ArrayProvider(this, ((short[][]) null));
        this.prototypeProvider = new ArrayProvider(this, ((boolean[][]) null));
        this.diffChoiceProvider = new ArrayProvider(this, ((float[][]) null));
        this.inspectLayersProvider = new ArrayProvider(this, ((byte[][][]) null));
        this.inspectDeviceUnitsProvider = new ArrayProvider(this, ((char[][][]) null));
        this.inspectPropertiesProvider = new ArrayProvider(this, ((short[][][]) null));
        // visualElementLoggerProvider and the last two providers are wrapped by
        // ScopedProviders.cached, while urlActionHandlerProvider and
        // contactAutocompleteAdapterProvider are stored as constructed.
        this.visualElementLoggerProvider = ScopedProviders.cached(ProviderFactory.create(applicationComponent.contextProvider, applicationComponent.settingsProvider));
        // ServiceFactory and ProviderFactory also take typed nulls, which serve only to choose a
        // constructor overload.
        this.urlActionHandlerProvider = (Provider<UrlActionHandler>) (Provider) (new ServiceFactory(applicationComponent.activityStarterProvider, ((short[][]) null)));
        this.contactAutocompleteAdapterProvider = (Provider<ContactAutocompleteAdapter>) (Provider) (new ProviderFactory(applicationComponent.contextProvider, applicationComponent.requestFactoryProvider, ((float[]) null)));
        this.delegatingCallbackProvider = ScopedProviders.cached(Defaults.DEFAULT_OPTIONS);
        this.weakItemTrackerProvider = ScopedProviders.cached(ConstantsHolder.DEFAULT_SCALE);
    }

    @Override
    public final void inject(Object object) {
        MainActivity instance = ((MainActivity) object);
        // MainActivity gets the same map-based androidInjector as the fragments, built anew on
        // this call. Most other values come from appComponent, while navigator and
        // fragmentProvider come from this class's own providers.
        instance.androidInjector = buildInjectorMap();
        instance.authClient = appComponent.mediaLoaderProvider.get();
        instance.navigator = visualElementLoggerProvider.get();
        instance.prefs = appComponent.preferencesProvider.get();
        instance.accountProvider = appComponent.settingsProvider.get();
        instance.configStore = appComponent.themeProvider.get();
        instance.loadingController = appComponent.navigatorProvider.get();
        // startupInitializer, accountProvider2 and fragmentProvider hold lazy wrappers.
        // accountProvider resolves settingsProvider now, while accountProvider2 wraps
        // accountManagerProvider.
        instance.startupInitializer = ScopedProviders.lazy(appComponent.eventLoggerProvider);
        instance.intentHandler = appComponent.intentHandlerProvider.get();
        instance.database = appComponent.endpointProvider.get();
        instance.accountProvider2 = ScopedProviders.lazy(appComponent.accountManagerProvider);
        instance.fragmentProvider = ScopedProviders.lazy(urlActionHandlerProvider);
    }

    public final DispatchingInjector<Object> buildInjectorMap() {
        // The activity factories come from appComponent and are passed to
        // DispatchingInjectors.create alongside the map built here.
        Map activityComponents = appComponent.activityInjectorFactories();
        // The capacity 27 equals the count of put calls below: the three activity entries plus the
        // 24 fragment providers.
        MapBuilder builder = Cache.newMapBuilder(27);
        // Keys are fully qualified class names written as plain strings, so the compiler does not
        // check them against the classes they name.
        builder.put("com.google.android.apps.improv.main.activity.MainActivity", appComponent.mainActivityInjectorFactory);
        builder.put("com.google.android.apps.improv.main.activity.UploadActivity", appComponent.uploadActivityInjectorFactory);
        builder.put("com.google.android.apps.improv.main.activity.SettingsActivity", appComponent.settingsActivityInjectorFactory);
        builder.put("unnamed.CollaboratorsFragment", collaboratorsProvider);
        builder.put("unnamed.ProjectHomeFragment", projectHomeProvider);
        builder.put("unnamed.CommentsFragment", commentsProvider);
        builder.put("unnamed.ResultsFragment", resultsProvider);
        builder.put("unnamed.ReplyEditDialog", replyEditProvider);
        builder.put("unnamed.SandboxDialogFragment", sandboxDialogProvider);
        builder.put("unnamed.CollectionHomeFragment", collectionHomeProvider);
        builder.put("unnamed.VersionsDiffFragment", versionsDiffProvider);
        builder.put("unnamed.ImageDiffFragment", imageDiffProvider);
        builder.put("unnamed.FilesViewerFragment", filesViewerProvider);
        builder.put("unnamed.ImagePreviewFragment", imagePreviewProvider);
        builder.put("unnamed.IterationSelectionDialog", iterationSelectionProvider);
        builder.put("unnamed.SignInFragment", signInProvider);
        builder.put("unnamed.ProjectListFragment", projectListProvider);
        builder.put("unnamed.AccountTabsFragment", accountTabsProvider);
        builder.put("unnamed.CommentThreadFragment", commentThreadProvider);
        builder.put("unnamed.ProjectSearchFragment", projectSearchProvider);
        builder.put("unnamed.VideoViewerFragment", videoViewerProvider);
        builder.put("unnamed.ErrorFragment", errorProvider);
        builder.put("unnamed.PrototypeFragment", prototypeProvider);
        builder.put("unnamed.DiffChoiceFragment", diffChoiceProvider);
        builder.put("unnamed.InspectLayerTypesFragment", inspectLayersProvider);
        builder.put("unnamed.InspectDeviceUnitsFragment", inspectDeviceUnitsProvider);
        builder.put("unnamed.InspectPropertiesFragment", inspectPropertiesProvider);
        return DispatchingInjectors.create(activityComponents, builder.build());
    }
}
