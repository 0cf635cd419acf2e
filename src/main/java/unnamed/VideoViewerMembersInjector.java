/*
 * Fills a VideoViewerFragment in one fixed sequence: the nine common fields first, then adapter,
 * httpDataSourceFactory and authService. Every value is drawn from the MainActivityInjector passed
 * to the constructor or from its appComponent.
 */
package unnamed;

/**
 * This is a dedicated injector for VideoViewerFragment. It sets the same common fields as
 * BindingMembersInjector, plus the data source factory and the auth service.
 */
final class VideoViewerMembersInjector implements MembersInjector2 {
    final MainActivityInjector component;

    @Override
    public final void inject(Object object) {
        // There is no kind switch, so a target of any other type makes this cast throw
        // ClassCastException before any field is set.
        VideoViewerFragment instance = ((VideoViewerFragment) object);
        instance.androidInjector = component.buildInjectorMap();
        instance.session = component.appComponent.settingsProvider.get();
        instance.environment = component.appComponent.accountManagerProvider.get();
        instance.visualElementLogger = component.visualElementLoggerProvider.get();
        instance.eventBus = ScopedProviders.lazy(component.appComponent.eventLoggerProvider);
        instance.timerManager = component.appComponent.clockProvider.get();
        instance.fileEventBus = ScopedProviders.lazy(component.appComponent.errorReporterProvider);
        instance.fileRepository = component.appComponent.themeProvider.get();
        instance.sharedPreferences = ScopedProviders.lazy(component.appComponent.preferencesProvider);
        RequestFactory requestFactory = component.appComponent.requestFactoryProvider.get();
        instance.adapter = component.appComponent.navigationControllerProvider.get();
        // authService reads mediaLoaderProvider, the same provider MainActivity stores as
        // authClient.
        instance.httpDataSourceFactory = component.appComponent.videoPlayerProvider.get();
        instance.authService = component.appComponent.mediaLoaderProvider.get();
    }

    public VideoViewerMembersInjector(MainActivityInjector mainActivityInjector) {
        this.component = mainActivityInjector;
    }
}
