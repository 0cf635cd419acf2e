package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.apps.common.inject.ApplicationModule;
import com.google.android.apps.improv.roomdb.GalleryDatabase;
import com.google.android.apps.improv.service.upload.GalleryUploadService;
import com.google.android.libraries.onegoogle.accountmanagement.AccountsModelUpdater;
import com.google.android.libraries.onegoogle.accountmenu.gmshead.GmsheadAccountsModelUpdater;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

/**
 * The application's bindings, read by the activity, fragment and service injectors. The
 * application wires each binding when it builds the component; the injector factories are bound
 * here.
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
