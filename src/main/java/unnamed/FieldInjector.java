package unnamed;

/**
 * Injects one target type per kind. Kinds must line up with InjectorFactory2, which casts the same
 * types for the same numbers.
 */
final class FieldInjector implements MembersInjector2 {

    public FieldInjector(UploadActivityInjector injector) {
        kind = 0;
        owner = injector;
    }

    public FieldInjector(UploadActivityInjector injector, byte marker[]) {
        kind = 1;
        owner = injector;
    }

    public FieldInjector(UploadActivityInjector injector, char marker[]) {
        kind = 2;
        owner = injector;
    }

    public FieldInjector(UploadActivityInjector injector, short marker[]) {
        kind = 3;
        owner = injector;
    }

    public FieldInjector(UploadActivityInjector injector, int marker[]) {
        kind = 4;
        owner = injector;
    }

    @Override
    public final void injectMembers(Object instance) {
        switch (kind) {
            case 0: {
                bpv projectSelectionFragment = (bpv) instance;
                // Each injection gets its own dispatching injector, built fresh by owner.
                projectSelectionFragment.androidInjector = owner.buildInjectorMap();
                // Fields set with get() are resolved now. Fields set through ScopedProviders.lazy
                // are handed the provider itself rather than a value fetched here.
                projectSelectionFragment.session = owner.parent.sessionProvider.get();
                projectSelectionFragment.environment = owner.parent.environmentProvider.get();
                // This logger comes from owner's visualElementLoggerProvider, not from parent like
                // the other fields.
                projectSelectionFragment.dataProvider = owner.visualElementLoggerProvider.get();
                projectSelectionFragment.eventBus = ScopedProviders.lazy(owner.parent.eventBusProvider);
                projectSelectionFragment.timerManager = owner.parent.timerManagerProvider.get();
                projectSelectionFragment.fileEventBus = ScopedProviders.lazy(owner.parent.fileEventBusProvider);
                projectSelectionFragment.fileRepository = owner.parent.fileRepositoryProvider.get();
                projectSelectionFragment.sharedPreferences = ScopedProviders.lazy(owner.parent.sharedPreferencesProvider);
                projectSelectionFragment.projectRepository = ScopedProviders.lazy(owner.parent.projectRepositoryProvider);
                projectSelectionFragment.uploadService = ScopedProviders.lazy(owner.parent.uploadServiceProvider);
                return;
            }
            case 1: {
                bpn uploadFragment2 = (bpn) instance;
                uploadFragment2.androidInjector = owner.buildInjectorMap();
                uploadFragment2.session = owner.parent.sessionProvider.get();
                uploadFragment2.environment = owner.parent.environmentProvider.get();
                uploadFragment2.dataProvider = owner.visualElementLoggerProvider.get();
                uploadFragment2.eventBus = ScopedProviders.lazy(owner.parent.eventBusProvider);
                uploadFragment2.timerManager = owner.parent.timerManagerProvider.get();
                uploadFragment2.fileEventBus = ScopedProviders.lazy(owner.parent.fileEventBusProvider);
                uploadFragment2.fileRepository = owner.parent.fileRepositoryProvider.get();
                uploadFragment2.sharedPreferences = ScopedProviders.lazy(owner.parent.sharedPreferencesProvider);
                uploadFragment2.projectRepository = ScopedProviders.lazy(owner.parent.projectRepositoryProvider);
                uploadFragment2.uploadService = ScopedProviders.lazy(owner.parent.uploadServiceProvider);
                return;
            }
            case 2: {
                // bnl receives upload queue, status and notifier, and takes environment lazily,
                // where kinds 0, 1 and 4 take it eagerly.
                bnl uploadFragment = (bnl) instance;
                uploadFragment.androidInjector = owner.buildInjectorMap();
                uploadFragment.uploadQueue = owner.parent.uploadQueueProvider.get();
                uploadFragment.uploadStatus = owner.parent.uploadStatusProvider.get();
                uploadFragment.uploadNotifier = owner.parent.uploadNotifierProvider.get();
                uploadFragment.session = owner.parent.sessionProvider.get();
                uploadFragment.visualElementLogger = owner.visualElementLoggerProvider.get();
                uploadFragment.environment = ScopedProviders.lazy(owner.parent.environmentProvider);
                return;
            }
            case 3:
                ((bpy) instance).dateFormat = owner.buildInjectorMap();
                return;
            default: {
                bpz projectNamingFragment = (bpz) instance;
                // bpz takes nameValidator and galleryUploader in place of projectRepository and
                // uploadService. galleryUploader comes from owner's keyedProvider.
                projectNamingFragment.androidInjector = owner.buildInjectorMap();
                projectNamingFragment.session = owner.parent.sessionProvider.get();
                projectNamingFragment.environment = owner.parent.environmentProvider.get();
                projectNamingFragment.dataProvider = owner.visualElementLoggerProvider.get();
                projectNamingFragment.eventBus = ScopedProviders.lazy(owner.parent.eventBusProvider);
                projectNamingFragment.timerManager = owner.parent.timerManagerProvider.get();
                projectNamingFragment.fileEventBus = ScopedProviders.lazy(owner.parent.fileEventBusProvider);
                projectNamingFragment.fileRepository = owner.parent.fileRepositoryProvider.get();
                projectNamingFragment.sharedPreferences = ScopedProviders.lazy(owner.parent.sharedPreferencesProvider);
                projectNamingFragment.nameValidator = owner.parent.nameValidatorProvider.get();
                projectNamingFragment.galleryUploader = ScopedProviders.lazy(owner.keyedProvider);
                return;
            }
        }
    }

    private final int kind;
    final UploadActivityInjector owner;
}
