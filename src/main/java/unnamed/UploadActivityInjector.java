package unnamed;

import com.google.android.apps.improv.main.activity.UploadActivity;

import java.util.Map;

import javax.inject.Provider;

/**
 * Injects UploadActivity and owns the per-kind providers for bnl, bpv, bpn, bpy and bpz, which the
 * injector map hands out.
 */
final class UploadActivityInjector implements MembersInjector2 {
    final ApplicationComponent parent;
    private final Provider<InjectorFactory2> bnlInjectorProvider;
    private final Provider<InjectorFactory2> bpvInjectorProvider;
    private final Provider<InjectorFactory2> bpnInjectorProvider;
    private final Provider<InjectorFactory2> bpyInjectorProvider;
    private final Provider<InjectorFactory2> bpzInjectorProvider;

    public final Provider<VisualElementLogger> visualElementLoggerProvider;
    public final Provider<GalleryUploader> keyedProvider;



    @Override
    public final void injectMembers(Object obj) {
        UploadActivity uploadActivity = (UploadActivity) obj;
        // Built per injection, so every injected object gets a separate map.
        uploadActivity.androidInjector = buildInjectorMap();
        uploadActivity.activityState = parent.activityStateProvider.get();
        uploadActivity.visualElementLogger = visualElementLoggerProvider.get();
        uploadActivity.sharedPreferences = parent.sharedPreferencesProvider.get();
        uploadActivity.session = parent.sessionProvider.get();
        uploadActivity.fileRepository = parent.fileRepositoryProvider.get();
        uploadActivity.uploadManager = parent.uploadManagerProvider.get();
        uploadActivity.eventBus = ScopedProviders.lazy(parent.eventBusProvider);
        uploadActivity.accountProvider3 = ScopedProviders.lazy(parent.environmentProvider);
        uploadActivity.uploadProvider = ScopedProviders.lazy(keyedProvider);
    }

    /**
     * Pairs parent's injector factories with a map keyed by class name. The three activities use
     * parent's providers; the five other types use this injector's. Capacity 8 matches the eight
     * entries.
     */
    public final DispatchingInjector<Object> buildInjectorMap() {
        Map map = parent.injectorFactories();
        MapBuilder builder = ImmutableMaps.newBuilder(8);
        // Keys are plain strings, so renaming a class without changing its key stops its lookup
        // from matching.
        builder.put("com.google.android.apps.improv.main.activity.MainActivity", parent.mainActivityInjectorProvider);
        builder.put("com.google.android.apps.improv.main.activity.UploadActivity", parent.uploadActivityInjectorProvider);
        builder.put("com.google.android.apps.improv.main.activity.SettingsActivity", parent.settingsActivityInjectorProvider);
        builder.put("bnl", bnlInjectorProvider);
        builder.put("bpv", bpvInjectorProvider);
        builder.put("bpn", bpnInjectorProvider);
        builder.put("bpy", bpyInjectorProvider);
        builder.put("bpz", bpzInjectorProvider);
        return DispatchingInjectors.create(map, builder.build());
    }

    public UploadActivityInjector(ApplicationComponent component, LogTagInitializer logTagInitializer) {
        parent = component;
        // The marker type picks the kind: byte[] yields kind 1, which becomes bnl's injector, and
        // char[] yields bpn's. Swapping markers reroutes types.
        bnlInjectorProvider = new InjectorFactoryProvider(this, (byte[]) null);
        bpvInjectorProvider = new InjectorFactoryProvider(this);
        bpnInjectorProvider = new InjectorFactoryProvider(this, (char[]) null);
        bpyInjectorProvider = new InjectorFactoryProvider(this, (short[]) null);
        bpzInjectorProvider = new InjectorFactoryProvider(this, (int[]) null);
        // Created here, so anything fed from this provider draws from this injector rather than
        // from parent.
        visualElementLoggerProvider = ScopedProviders.singleton(ProviderFactory.create(component.clearcutLoggerProvider, component.sessionProvider));
        keyedProvider = (Provider<GalleryUploader>) (Provider) DelegatingFactory.create(component.clearcutLoggerProvider, component.environmentProvider, component.uploadServiceProvider, component.accountProvider);
    }
}
