/*
 * Builds the injection graph for UploadActivity and its fragments. The constructor creates one
 * InjectorFactoryProvider per fragment type, a visual-logger provider and a GalleryUploader
 * provider, and FieldInjector later reads all of these back through this object. injectMembers
 * fills UploadActivity's fields. buildInjectorMap, called by injectMembers and by every
 * FieldInjector, combines the parent's activity factories with a map from class names to these
 * providers. The providers receive this during construction, so injection can start only once the
 * constructor has finished.
 */
package unnamed;

import com.google.android.apps.improv.main.activity.UploadActivity;

import java.util.Map;

import javax.inject.Provider;

/**
 * Injects UploadActivity and owns the per-kind providers for UploadFragment,
 * ProjectSelectionFragment, CollectionSelectionFragment, UploadDialogFragment and
 * ProjectNamingFragment, which the injector map hands out.
 */
final class UploadActivityInjector implements MembersInjector2 {
    /**
     * The application component; FieldInjector reaches the shared providers through this field, so
     * the field is not private.
     */
    final ApplicationComponent parent;
    /**
     * Each of these five is an InjectorFactoryProvider. The constructor's marker decides which
     * fragment it serves, and buildInjectorMap keys it by that fragment's class name.
     */
    private final Provider<InjectorFactory2> bnlInjectorProvider;
    private final Provider<InjectorFactory2> bpvInjectorProvider;
    private final Provider<InjectorFactory2> bpnInjectorProvider;
    private final Provider<InjectorFactory2> bpyInjectorProvider;
    private final Provider<InjectorFactory2> bpzInjectorProvider;

    /**
     * Read by injectMembers and by FieldInjector for every fragment kind except
     * UploadDialogFragment.
     */
    public final Provider<VisualElementLogger> visualElementLoggerProvider;
    /**
     * Only ProjectNamingFragment (kind 4) and UploadActivity take it, and both wrap it lazily.
     */
    public final Provider<GalleryUploader> keyedProvider;



    @Override
    public final void injectMembers(Object obj) {
        UploadActivity uploadActivity = (UploadActivity) obj;
        // Six get() calls below resolve their objects now, while the last three fields receive
        // ScopedProviders.lazy wrappers instead.
        uploadActivity.androidInjector = buildInjectorMap();
        uploadActivity.loadingController = parent.navigatorProvider.get();
        uploadActivity.navigator = visualElementLoggerProvider.get();
        uploadActivity.prefs = parent.preferencesProvider.get();
        uploadActivity.accountProvider = parent.settingsProvider.get();
        uploadActivity.configStore = parent.themeProvider.get();
        uploadActivity.authClient = parent.mediaLoaderProvider.get();
        uploadActivity.startupInitializer = ScopedProviders.lazy(parent.eventLoggerProvider);
        uploadActivity.accountProvider3 = ScopedProviders.lazy(parent.accountManagerProvider);
        uploadActivity.uploadProvider = ScopedProviders.lazy(keyedProvider);
    }

    public final DispatchingInjector<Object> buildInjectorMap() {
        // A new dispatching injector is assembled on every call; nothing is cached between
        // injections.
        Map map = parent.activityInjectorFactories();
        // Sized for the eight entries put below.
        MapBuilder builder = Cache.newMapBuilder(8);
        builder.put("com.google.android.apps.improv.main.activity.MainActivity", parent.mainActivityInjectorFactory);
        builder.put("com.google.android.apps.improv.main.activity.UploadActivity", parent.uploadActivityInjectorFactory);
        builder.put("com.google.android.apps.improv.main.activity.SettingsActivity", parent.settingsActivityInjectorFactory);
        // Keys are class names written as strings, so the compiler does not check them against the
        // classes.
        builder.put("unnamed.UploadFragment", bnlInjectorProvider);
        builder.put("unnamed.ProjectSelectionFragment", bpvInjectorProvider);
        builder.put("unnamed.CollectionSelectionFragment", bpnInjectorProvider);
        builder.put("unnamed.UploadDialogFragment", bpyInjectorProvider);
        builder.put("unnamed.ProjectNamingFragment", bpzInjectorProvider);
        return DispatchingInjectors.create(map, builder.build());
    }

    public UploadActivityInjector(ApplicationComponent component, LogTagInitializer logTagInitializer) {
        parent = component;
        // The marker type picks the kind: byte[] yields kind 1, which becomes UploadFragment's
        // injector, and char[] yields CollectionSelectionFragment's. Swapping markers reroutes types.
        bnlInjectorProvider = new InjectorFactoryProvider(this, (byte[]) null);
        bpvInjectorProvider = new InjectorFactoryProvider(this);
        bpnInjectorProvider = new InjectorFactoryProvider(this, (char[]) null);
        bpyInjectorProvider = new InjectorFactoryProvider(this, (short[]) null);
        bpzInjectorProvider = new InjectorFactoryProvider(this, (int[]) null);
        // Built after the fragment providers, which is harmless because those providers read this
        // field only inside get() and injectMembers.
        visualElementLoggerProvider = ScopedProviders.singleton(ProviderFactory.create(component.contextProvider, component.settingsProvider));
        // The double cast through the raw Provider lets the result of DelegatingFactory.create be
        // stored as Provider<GalleryUploader>; the element type is not checked.
        keyedProvider = (Provider<GalleryUploader>) (Provider) DelegatingFactory.create(component.contextProvider, component.accountManagerProvider, component.rpcClientProvider, component.configProvider);
    }
}
