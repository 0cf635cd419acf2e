/*
 * Fills the injected fields of one of five fragment types, chosen by the kind that the constructor
 * fixes. Every kind sets androidInjector from a fresh owner.buildInjectorMap(). The other values
 * come from the owner's parent component or from the owner's own two providers. Fields given
 * ScopedProviders.lazy receive a wrapper, so their provider's get() is not called during
 * injection. InjectorFactory2.create builds each instance with the marker for its fragment, and
 * injectMembers must then receive that fragment type or the cast fails.
 */
package unnamed;

final class FieldInjector implements MembersInjector2 {

    /**
     * The marker array is never read; only its static type picks the overload, so callers pass a
     * typed null. With no marker the kind is 0, which serves ProjectSelectionFragment.
     */
    public FieldInjector(UploadActivityInjector injector) {
        kind = 0;
        owner = injector;
    }

    /**
     * A byte[] marker gives kind 1, for CollectionSelectionFragment.
     */
    public FieldInjector(UploadActivityInjector injector, byte marker[]) {
        kind = 1;
        owner = injector;
    }

    /**
     * A char[] marker gives kind 2, for UploadFragment.
     */
    public FieldInjector(UploadActivityInjector injector, char marker[]) {
        kind = 2;
        owner = injector;
    }

    /**
     * A short[] marker gives kind 3, for UploadDialogFragment.
     */
    public FieldInjector(UploadActivityInjector injector, short marker[]) {
        kind = 3;
        owner = injector;
    }

    /**
     * An int[] marker gives kind 4, which the default branch treats as ProjectNamingFragment.
     */
    public FieldInjector(UploadActivityInjector injector, int marker[]) {
        kind = 4;
        owner = injector;
    }

    @Override
    public final void injectMembers(Object instance) {
        // Each case first casts instance to its fragment type, so a mismatched instance throws
        // ClassCastException before any field is written.
        switch (kind) {
            case 0: {
                ProjectSelectionFragment projectSelectionFragment = (ProjectSelectionFragment) instance;
                // Kinds 0 and 1 write the same eleven fields from the same sources and differ only
                // in the target class, so a change to one of them usually applies to the other as
                // well.
                projectSelectionFragment.androidInjector = owner.buildInjectorMap();
                projectSelectionFragment.session = owner.parent.settingsProvider.get();
                projectSelectionFragment.environment = owner.parent.accountManagerProvider.get();
                projectSelectionFragment.visualElementLogger = owner.visualElementLoggerProvider.get();
                projectSelectionFragment.eventBus = ScopedProviders.lazy(owner.parent.eventLoggerProvider);
                projectSelectionFragment.timerManager = owner.parent.clockProvider.get();
                projectSelectionFragment.fileEventBus = ScopedProviders.lazy(owner.parent.errorReporterProvider);
                projectSelectionFragment.fileRepository = owner.parent.themeProvider.get();
                projectSelectionFragment.sharedPreferences = ScopedProviders.lazy(owner.parent.preferencesProvider);
                projectSelectionFragment.projectStoreProvider = ScopedProviders.lazy(owner.parent.projectRepositoryProvider);
                projectSelectionFragment.versionStoreProvider = ScopedProviders.lazy(owner.parent.rpcClientProvider);
                return;
            }
            case 1: {
                CollectionSelectionFragment uploadFragment2 = (CollectionSelectionFragment) instance;
                uploadFragment2.androidInjector = owner.buildInjectorMap();
                uploadFragment2.session = owner.parent.settingsProvider.get();
                uploadFragment2.environment = owner.parent.accountManagerProvider.get();
                uploadFragment2.visualElementLogger = owner.visualElementLoggerProvider.get();
                uploadFragment2.eventBus = ScopedProviders.lazy(owner.parent.eventLoggerProvider);
                uploadFragment2.timerManager = owner.parent.clockProvider.get();
                uploadFragment2.fileEventBus = ScopedProviders.lazy(owner.parent.errorReporterProvider);
                uploadFragment2.fileRepository = owner.parent.themeProvider.get();
                uploadFragment2.sharedPreferences = ScopedProviders.lazy(owner.parent.preferencesProvider);
                uploadFragment2.projectStoreProvider = ScopedProviders.lazy(owner.parent.projectRepositoryProvider);
                uploadFragment2.versionStoreProvider = ScopedProviders.lazy(owner.parent.rpcClientProvider);
                return;
            }
            case 2: {
                // UploadFragment, a sign-in screen, receives the sign-in bindings, and takes the
                // credentials lazily, where kinds 0, 1 and 4 take them eagerly.
                UploadFragment uploadFragment = (UploadFragment) instance;
                uploadFragment.androidInjector = owner.buildInjectorMap();
                // Five of these calls resolve their objects at injection time, in this order, and
                // only accountManagerProvider is left behind a lazy wrapper.
                uploadFragment.apiAvailability = owner.parent.signInClientProvider.get();
                uploadFragment.accountConfig = owner.parent.accountPickerProvider.get();
                uploadFragment.accountsModelUpdater = owner.parent.authTokenSourceProvider.get();
                uploadFragment.authManager = owner.parent.settingsProvider.get();
                uploadFragment.eventLogger = owner.visualElementLoggerProvider.get();
                uploadFragment.lazyComponent = ScopedProviders.lazy(owner.parent.accountManagerProvider);
                return;
            }
            case 3:
                ((UploadDialogFragment) instance).androidInjector = owner.buildInjectorMap();
                return;
            default: {
                ProjectNamingFragment projectNamingFragment = (ProjectNamingFragment) instance;
                // ProjectNamingFragment takes a view-model factory and the uploader in place of the
                // two stores. The uploader comes from owner's keyedProvider.
                projectNamingFragment.androidInjector = owner.buildInjectorMap();
                // From androidInjector through sharedPreferences, these nine assignments are the
                // same as in kinds 0 and 1.
                projectNamingFragment.session = owner.parent.settingsProvider.get();
                projectNamingFragment.environment = owner.parent.accountManagerProvider.get();
                projectNamingFragment.visualElementLogger = owner.visualElementLoggerProvider.get();
                projectNamingFragment.eventBus = ScopedProviders.lazy(owner.parent.eventLoggerProvider);
                projectNamingFragment.timerManager = owner.parent.clockProvider.get();
                projectNamingFragment.fileEventBus = ScopedProviders.lazy(owner.parent.errorReporterProvider);
                projectNamingFragment.fileRepository = owner.parent.themeProvider.get();
                projectNamingFragment.sharedPreferences = ScopedProviders.lazy(owner.parent.preferencesProvider);
                projectNamingFragment.viewModelFactory = owner.parent.navigationControllerProvider.get();
                // keyedProvider is the owner's DelegatingFactory over four parent providers; it is
                // wrapped lazily, so no GalleryUploader is requested from it during injection.
                projectNamingFragment.presenterProvider = ScopedProviders.lazy(owner.keyedProvider);
                return;
            }
        }
    }

    /**
     * Set once by the constructor to a value from 0 to 4; any value above 3 falls to the default
     * branch.
     */
    private final int kind;
    /**
     * A back-reference that injectMembers uses to reach parent, visualElementLoggerProvider and
     * keyedProvider.
     */
    final UploadActivityInjector owner;
}
