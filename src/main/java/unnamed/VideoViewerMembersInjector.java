package unnamed;

/**
 * This is a dedicated injector for btg. It sets the same common fields as BindingMembersInjector,
 * plus videoPlayer and mediaLoader.
 */
final class VideoViewerMembersInjector implements MembersInjector2 {
    final MainActivityInjector component;

    @Override
    public final void inject(Object object) {
        // The cast comes before any assignment, so an object of another type throws
        // ClassCastException and is left unchanged.
        btg instance = ((btg) object);
        instance.androidInjector = component.buildInjectorMap();
        instance.settings = component.appComponent.settingsProvider.get();
        instance.accountManager = component.appComponent.accountManagerProvider.get();
        instance.visualElementLogger = component.visualElementLoggerProvider.get();
        instance.eventLogger = ScopedProviders.lazy(component.appComponent.eventLoggerProvider);
        instance.clock = component.appComponent.clockProvider.get();
        instance.errorReporter = ScopedProviders.lazy(component.appComponent.errorReporterProvider);
        instance.theme = component.appComponent.themeProvider.get();
        instance.preferences = ScopedProviders.lazy(component.appComponent.preferencesProvider);
        RequestFactory requestFactory = component.appComponent.requestFactoryProvider.get();
        instance.navigationController = component.appComponent.navigationControllerProvider.get();
        instance.videoPlayer = component.appComponent.videoPlayerProvider.get();
        instance.mediaLoader = component.appComponent.mediaLoaderProvider.get();
    }

    public VideoViewerMembersInjector(MainActivityInjector mainActivityInjector) {
        this.component = mainActivityInjector;
    }
}
