package unnamed;

import javax.inject.Provider;

/**
 * This injector covers two target types. Both receive projectRepository from a provider built once
 * per injector instance in the constructor.
 */
final class ProvidedMembersInjector implements MembersInjector2 {
    private final int kind;
    final MainActivityInjector component;
    /**
     * This provider is created in the constructor. Every inject() call on the same instance wraps
     * this same provider.
     */
    private final Provider extraProvider;

    @Override
    public final void inject(Object target) {
        switch (kind) {
            case 0 :
                brg injectee = ((brg) target);
                injectee.androidInjector = component.buildInjectorMap();
                injectee.settings = component.appComponent.settingsProvider.get();
                injectee.accountManager = component.appComponent.accountManagerProvider.get();
                injectee.visualElementLogger = component.visualElementLoggerProvider.get();
                injectee.eventLogger = ScopedProviders.lazy(component.appComponent.eventLoggerProvider);
                injectee.clock = component.appComponent.clockProvider.get();
                injectee.errorReporter = ScopedProviders.lazy(component.appComponent.errorReporterProvider);
                injectee.theme = component.appComponent.themeProvider.get();
                injectee.preferences = ScopedProviders.lazy(component.appComponent.preferencesProvider);
                injectee.navigationController = component.appComponent.navigationControllerProvider.get();
                injectee.projectRepository = ScopedProviders.lazy(extraProvider);
                // This return has the same effect as a break, because nothing follows the switch.
                return;
            // Kind 1 lands here, and so would any value other than 0. The target is cast to bjd.
            default :
                bjd injectee2 = ((bjd) target);
                injectee2.androidInjector = component.buildInjectorMap();
                injectee2.settings = component.appComponent.settingsProvider.get();
                injectee2.accountManager = component.appComponent.accountManagerProvider.get();
                injectee2.visualElementLogger = component.visualElementLoggerProvider.get();
                injectee2.eventLogger = ScopedProviders.lazy(component.appComponent.eventLoggerProvider);
                injectee2.clock = component.appComponent.clockProvider.get();
                injectee2.errorReporter = ScopedProviders.lazy(component.appComponent.errorReporterProvider);
                injectee2.theme = component.appComponent.themeProvider.get();
                injectee2.preferences = ScopedProviders.lazy(component.appComponent.preferencesProvider);
                injectee2.navigationController = component.appComponent.navigationControllerProvider.get();
                injectee2.projectRepository = ScopedProviders.lazy(extraProvider);
        }
    }

    /**
     * Selects kind 0, which injects brg.
     */
    public ProvidedMembersInjector(MainActivityInjector mainActivityInjector) {
        this.kind = 0;
        this.component = mainActivityInjector;
        ApplicationComponent appComponent = mainActivityInjector.appComponent;
        this.extraProvider = DelegatingFactory.create(appComponent.contextProvider, appComponent.accountManagerProvider, appComponent.rpcClientProvider, appComponent.configProvider);
    }

    /**
     * Selects kind 1, which injects bjd. The array is only there to select the overload and is
     * never read.
     */
    public ProvidedMembersInjector(MainActivityInjector mainActivityInjector, byte[] discriminator) {
        this.kind = 1;
        this.component = mainActivityInjector;
        ApplicationComponent appComponent = mainActivityInjector.appComponent;
        this.extraProvider = DelegatingFactory.create(appComponent.contextProvider, appComponent.accountManagerProvider, appComponent.rpcClientProvider, appComponent.configProvider);
    }
}
