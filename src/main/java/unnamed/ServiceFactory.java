/*
 * Single provider class for twenty-one singly-dependent objects: each constructor records a kind
 * code from 0 to 20 with one provider, and get() switches on the kind to resolve that provider and
 * build or fetch the matching object. Constructors differ only by array-typed marker parameters
 * (absent for kind 0) whose values are never read. Many kinds cast the provider to a concrete
 * factory class, so handing those kinds a different Provider fails with ClassCastException on
 * get(). Results from lookups are passed through Preconditions.checkNotNull before being returned.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.apps.common.inject.ApplicationModule_ProvideContextFactory;
import com.google.android.apps.improv.roomdb.GalleryDatabase;

import java.io.File;
import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public final class ServiceFactory implements DaggerProvider {
    /**
     * Kind code fixed by the constructor; selects the branch in get().
     */
    private final int kind;

	/**
	 * Sole dependency, stored raw because its expected provider type depends on kind.
	 */
	private final Provider provider;

    @Override
    public final Object get() {
        switch(kind) {
            // Kinds 0, 3, 4, 5, 8 and 10 to 15 cast to the ApplicationModule context factory
            // itself, so a plain Context provider is not enough for them.
            case 0:
                Context provideContext = ((ApplicationModule_ProvideContextFactory) provider).get();
                return new AnalyticsLogger(provideContext);
            case 1:
                // The provider must be an AccountHolderFactory; its typed get() result feeds the
                // controller.
                AccountHolder accountHolder = ((AccountHolderFactory) provider).get();
                return new AccountController(accountHolder);
            case 2:
                // EventBusDelegate has only a no-argument constructor, so the resolved bus is
                // written into its field afterwards.
                EventBusDelegate eventBusDelegate = new EventBusDelegate();
                eventBusDelegate.delegate = (ProjectEventBus) provider.get();
                return eventBusDelegate;
            case 3:
                // Returns the context's existing ContentResolver rather than building a new
                // object.
                ContentResolver contentResolver = ((ApplicationModule_ProvideContextFactory) provider).get().getContentResolver();
                Preconditions.checkNotNull(contentResolver);
                return contentResolver;
            case 4:
                Context context = ((ApplicationModule_ProvideContextFactory) provider).get();
                // Passes a "cache" subdirectory of the context's cache directory and new
                // CacheSettings to the dmw constructor; every call creates another instance.
                return new dmw(new File(context.getCacheDir(), "cache"), new CacheSettings());
            case 5:
                // Derives the ImageLoader from the context through ContextModule instead of
                // constructing it here.
                ImageLoader imageLoader = ContextModule.provideGatewayFromContext(((ApplicationModule_ProvideContextFactory) provider).get());
                Preconditions.checkNotNull(imageLoader);
                return imageLoader;
            case 6:
                // Wraps the resolved ExecutorService with ImmediateFutures.listeningDecorator,
                // producing a ListeningExecutor over the same executor.
                ListeningExecutor listeningExecutor = ImmediateFutures.listeningDecorator((ExecutorService) provider.get());
                Preconditions.checkNotNull(listeningExecutor);
                return listeningExecutor;
            case 7:
                // Takes preferences from the provider; compare kind 10, which derives them from
                // the context.
                SharedPreferences sharedPreferences = (SharedPreferences) provider.get();
                return new FeatureHighlightScheduler(sharedPreferences);
            case 8:
                Context context2 = ((ApplicationModule_ProvideContextFactory) provider).get();
                return new DeviceUnitsPreference(context2);
            case 9:
                // Resolves through the raw provider and casts to ResourceRepository.
                Object obj = provider.get();
                return new UrlActionHandler((ResourceRepository) obj);
            case 10:
                // Fetches preferences from PreferenceStore for the context rather than from a
                // SharedPreferences provider.
                SharedPreferences sharedPreferences2 = PreferenceStore.getSharedPreferences(((ApplicationModule_ProvideContextFactory) provider).get());
                Preconditions.checkNotNull(sharedPreferences2);
                return sharedPreferences2;
            case 11:
                // Kinds 11 to 15 share one pattern: start from a metric type's default
                // configuration builder, set its enablement from the PreferenceStore flag named by
                // the key, then build.
                Context context3 = ((ApplicationModule_ProvideContextFactory) provider).get();
                MemoryMetricConfigurationsBuilder createDefault = MemoryMetricConfigurations.createDefault();
                createDefault.setEnablement(PreferenceStore.getFlag(context3, "improv:enable_memory_metric"));
                return createDefault.build();
            case 12:
                Context context4 = ((ApplicationModule_ProvideContextFactory) provider).get();
                CrashMetricConfigurationsBuilder createDefault2 = CrashMetricConfigurations.createDefault();
                createDefault2.setEnablement(PreferenceStore.getFlag(context4, "improv:enable_crash_metric"));
                return createDefault2.build();
            case 13:
                Context context5 = ((ApplicationModule_ProvideContextFactory) provider).get();
                NetworkMetricConfigurationsBuilder createDefault3 = NetworkMetricConfigurations.createDefault();
                createDefault3.setEnablement(PreferenceStore.getFlag(context5, "improv:enable_network_metric"));
                return createDefault3.build();
            case 14:
                Context context6 = ((ApplicationModule_ProvideContextFactory) provider).get();
                StorageConfigurationsBuilder createDefault4 = StorageConfigurations.createDefault();
                createDefault4.setEnablement(PreferenceStore.getFlag(context6, "improv:enable_package_metric"));
                return createDefault4.build();
            case 15:
                Context context7 = ((ApplicationModule_ProvideContextFactory) provider).get();
                TimerConfigurationsBuilder createDefault5 = TimerConfigurations.createDefault();
                createDefault5.setEnablement(PreferenceStore.getFlag(context7, "improv:enable_timer_metric"));
                return createDefault5.build();
            case 16:
                // Kinds 16 to 20 resolve the GalleryDatabase and return one of its DAOs; each call
                // goes back to the provider for the database.
                CollaboratorDao collaboratorDao = ((GalleryDatabase) provider.get()).getFlowDao();
                Preconditions.checkNotNull(collaboratorDao);
                return collaboratorDao;
            case 17:
                VersionFilesLoader linkDao = ((GalleryDatabase) provider.get()).getLinkDao();
                Preconditions.checkNotNull(linkDao);
                return linkDao;
            case 18:
                ReplyLoader snapshotDao = ((GalleryDatabase) provider.get()).getSnapshotDao();
                Preconditions.checkNotNull(snapshotDao);
                return snapshotDao;
            case 19:
                FileDao fileDao = ((GalleryDatabase) provider.get()).getFileDao();
                Preconditions.checkNotNull(fileDao);
                return fileDao;
            default:
                // Reached by kind 20, the only constructor that sets a code above 19.
                FlowDaoBase commentDao = ((GalleryDatabase) provider.get()).getCommentDao();
                Preconditions.checkNotNull(commentDao);
                return commentDao;
        }
    }

    /**
     * Kind 0 needs no marker array; every other constructor adds one or two.
     */
    public ServiceFactory(Provider<Context> provider) {
        this.kind = 0;
        this.provider = provider;
    }

    public ServiceFactory(Provider<AccountHolder> provider, byte[] bArr) {
        this.kind = 1;
        this.provider = provider;
    }

    public ServiceFactory(Provider<ProjectEventBus> provider, char[] cArr) {
        this.kind = 2;
        this.provider = provider;
    }

    public ServiceFactory(Provider<Context> provider, short[] sArr) {
        this.kind = 3;
        this.provider = provider;
    }

    public ServiceFactory(Provider<Context> provider, int[] iArr) {
        this.kind = 4;
        this.provider = provider;
    }

    public ServiceFactory(Provider<Context> provider, boolean[] zArr) {
        this.kind = 5;
        this.provider = provider;
    }

    public ServiceFactory(Provider<ExecutorService> provider, float[] fArr) {
        this.kind = 6;
        this.provider = provider;
    }

    public ServiceFactory(Provider<SharedPreferences> provider, byte[][] bArr) {
        this.kind = 7;
        this.provider = provider;
    }

    public ServiceFactory(Provider<Context> provider, char[][] cArr) {
        this.kind = 8;
        this.provider = provider;
    }

    public ServiceFactory(Provider<ResourceRepository> provider, short[][] sArr) {
        this.kind = 9;
        this.provider = provider;
    }

    public ServiceFactory(Provider<Context> provider, int[][] iArr) {
        this.kind = 10;
        this.provider = provider;
    }

    public ServiceFactory(Provider<Context> provider, boolean[][] zArr) {
        this.kind = 11;
        this.provider = provider;
    }

    public ServiceFactory(Provider<Context> provider, float[][] fArr) {
        this.kind = 12;
        this.provider = provider;
    }

    public ServiceFactory(Provider<Context> provider, byte[][][] bArr) {
        this.kind = 13;
        this.provider = provider;
    }

    public ServiceFactory(Provider<Context> provider, char[][][] cArr) {
        this.kind = 14;
        this.provider = provider;
    }

    public ServiceFactory(Provider<Context> provider, short[][][] sArr) {
        this.kind = 15;
        this.provider = provider;
    }

    public ServiceFactory(Provider<GalleryDatabase> provider, int[][][] iArr) {
        this.kind = 16;
        this.provider = provider;
    }

    public ServiceFactory(Provider<GalleryDatabase> provider, boolean[][][] zArr) {
        this.kind = 17;
        this.provider = provider;
    }

    public ServiceFactory(Provider<GalleryDatabase> provider, float[][][] fArr) {
        this.kind = 18;
        this.provider = provider;
    }

    /**
     * Kinds 19 and 20 use two marker arrays and a raw Provider, so only the GalleryDatabase cast
     * in get() ties them to the database; the first array's type, byte[] or char[], picks the
     * kind.
     */
    public ServiceFactory(Provider provider, byte[] bArr, byte[] bArr2) {
        this.kind = 19;
        this.provider = provider;
    }

    public ServiceFactory(Provider provider, char[] cArr, byte[] bArr) {
        this.kind = 20;
        this.provider = provider;
    }
}
