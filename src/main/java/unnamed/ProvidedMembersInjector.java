/*
 * Injects a CollectionHomeFragment for kind 0 or a ProjectHomeFragment for kind 1. Both receive
 * the same nine common fields BindingMembersInjector sets, a viewModelFactory and one lazily
 * wrapped extra provider. Each constructor builds that extra provider with DelegatingFactory from
 * four application-level providers, so each instance owns its own. The two kinds differ only in
 * the target type and the field that receives the extra.
 */
package unnamed;

import javax.inject.Provider;

final class ProvidedMembersInjector implements MembersInjector2 {
    private final int kind;
    final MainActivityInjector component;
    /**
     * It is built once per instance and shared by every inject call on that instance, and each
     * call wraps it again with ScopedProviders.lazy.
     */
    private final Provider extraProvider;

    @Override
    public final void inject(Object target) {
        switch (kind) {
            case 0 :
                CollectionHomeFragment injectee = ((CollectionHomeFragment) target);
                injectee.androidInjector = component.buildInjectorMap();
                injectee.session = component.appComponent.settingsProvider.get();
                injectee.environment = component.appComponent.accountManagerProvider.get();
                injectee.visualElementLogger = component.visualElementLoggerProvider.get();
                injectee.eventBus = ScopedProviders.lazy(component.appComponent.eventLoggerProvider);
                injectee.timerManager = component.appComponent.clockProvider.get();
                injectee.fileEventBus = ScopedProviders.lazy(component.appComponent.errorReporterProvider);
                injectee.fileRepository = component.appComponent.themeProvider.get();
                injectee.sharedPreferences = ScopedProviders.lazy(component.appComponent.preferencesProvider);
                injectee.viewModelFactory = component.appComponent.navigationControllerProvider.get();
                injectee.presenterProvider = ScopedProviders.lazy(extraProvider);
                // return ends inject here; without it, control would fall through into the default
                // branch and cast the target to ProjectHomeFragment.
                return;
            // Kind 1 lands here, and so would any value other than 0. The target is cast to
            // ProjectHomeFragment.
            default :
                ProjectHomeFragment injectee2 = ((ProjectHomeFragment) target);
                injectee2.androidInjector = component.buildInjectorMap();
                injectee2.session = component.appComponent.settingsProvider.get();
                injectee2.environment = component.appComponent.accountManagerProvider.get();
                injectee2.visualElementLogger = component.visualElementLoggerProvider.get();
                injectee2.eventBus = ScopedProviders.lazy(component.appComponent.eventLoggerProvider);
                injectee2.timerManager = component.appComponent.clockProvider.get();
                injectee2.fileEventBus = ScopedProviders.lazy(component.appComponent.errorReporterProvider);
                injectee2.fileRepository = component.appComponent.themeProvider.get();
                injectee2.sharedPreferences = ScopedProviders.lazy(component.appComponent.preferencesProvider);
                injectee2.viewModelFactory = component.appComponent.navigationControllerProvider.get();
                injectee2.photoProvider = ScopedProviders.lazy(extraProvider);
        }
    }

    /**
     * Selects kind 0, which injects CollectionHomeFragment.
     */
    public ProvidedMembersInjector(MainActivityInjector mainActivityInjector) {
        this.kind = 0;
        this.component = mainActivityInjector;
        ApplicationComponent appComponent = mainActivityInjector.appComponent;
        // The four inputs go in this order: context, account manager, rpc client and config. The
        // kind 1 constructor repeats the same call.
        this.extraProvider = DelegatingFactory.create(appComponent.contextProvider, appComponent.accountManagerProvider, appComponent.rpcClientProvider, appComponent.configProvider);
    }

    /**
     * Selects kind 1, which injects ProjectHomeFragment. The array is only there to select the
     * overload and is never read.
     */
    public ProvidedMembersInjector(MainActivityInjector mainActivityInjector, byte[] discriminator) {
        this.kind = 1;
        this.component = mainActivityInjector;
        ApplicationComponent appComponent = mainActivityInjector.appComponent;
        this.extraProvider = DelegatingFactory.create(appComponent.contextProvider, appComponent.accountManagerProvider, appComponent.rpcClientProvider, appComponent.configProvider);
    }
}
