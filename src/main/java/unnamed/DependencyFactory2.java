/*
 * Builds one of five kinds of object from six stored providers, the kind fixed by which
 * constructor was called. Each constructor records an index and spreads its providers over six
 * untyped slots in its own order, and a() reads the slots back for that index: AppDependencies,
 * ViewModelFactory, VersionRepository, FileStore or StartupMetricRecordingService. Some slots are
 * resolved with get() at build time, some are cast to a concrete factory class and asked for a(),
 * and some are stored unresolved so their get() is deferred.
 */
package unnamed;

import android.app.Application;

import com.google.android.apps.common.inject.ApplicationModule_ProvideApplicationFactory;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public final class DependencyFactory2 implements jnp {

  // Selects which object a() builds; set by the constructor that was used.
  private final int factoryIndex;
  /**
   * Untyped slots; what each holds depends on factoryIndex, so a slot's type is known only from
   * the matching constructor's assignments.
   */
  private final Provider firstProvider;
  private final Provider secondProvider;
  private final Provider thirdProvider;
  private final Provider fourthProvider;
  private final Provider fifthProvider;
  private final Provider sixthProvider;

  @Override
  public final Object a() {
    switch (factoryIndex) {
      case 0: {
        // Index 0: databaseProvider keeps its provider unresolved, while every other field is
        // resolved now.
        AppDependencies appConfig = new AppDependencies();
        appConfig.config = ((CollaboratorDao) firstProvider.get());
        appConfig.executorService = ((ExecutorService) secondProvider.get());
        // Slots three, five and six are cast to concrete factory classes, so for index 0 they must
        // hold exactly those classes; any other Provider implementation fails here with
        // ClassCastException.
        appConfig.fileSystem = ((CollaboratorsRepositoryFactory) thirdProvider).a();
        appConfig.databaseProvider = fourthProvider;
        appConfig.networkClient = ((CommentDeleteTaskFactory) fifthProvider).a();
        appConfig.clock = ((CommentStoreProvider) sixthProvider).a();
        return appConfig;
      }
      case 1: {
        // Index 1: the application slot must hold ApplicationModule_ProvideApplicationFactory;
        // slot four holds the cache and slot three the updater, mirroring the second constructor
        // rather than its parameter order.
        Application application = ((ApplicationModule_ProvideApplicationFactory) firstProvider).a();
        FileStore store = ((FileStore) secondProvider.get());
        CommentManager database = ((CommentManager) fifthProvider.get());
        VersionRepository fileSystem = ((VersionRepository) sixthProvider.get());
        ProjectRepository cache = ((ProjectRepository) fourthProvider.get());
        CommentEventHub updater = ((CommentEventHub) thirdProvider.get());
        return new ViewModelFactory(application, store, database, fileSystem, cache, updater);
      }
      case 2: {
        // Index 2: projectDbProvider keeps the VersionLoader provider unresolved; store and
        // fileSystem come from factory casts of slots two and six.
        VersionRepository app = new VersionRepository();
        app.database = ((VersionDao) fourthProvider.get());
        app.versionDao = ((VersionFilesLoader) firstProvider.get());
        app.executor = ((ExecutorService) fifthProvider.get());
        app.store = ((SyncContextFactory) secondProvider).a();
        app.fileSystem = ((CommentFlagUpdaterFactory) sixthProvider).a();
        app.projectDbProvider = thirdProvider;
        return app;
      }
      case 3: {
        // Index 3: updaterProvider keeps slot two as a provider, while updater is built once from
        // slot three through FileItemsLoaderFactory.
        FileStore executor = new FileStore();
        VersionDao filesystem = ((VersionDao) fourthProvider.get());
        executor.database = ((FileDao) fifthProvider.get());
        executor.executor = ((ExecutorService) sixthProvider.get());
        executor.updaterProvider = secondProvider;
        executor.updater = ((FileItemsLoaderFactory) thirdProvider).a();
        executor.cache = ((BatchFlagUpdaterFactory) firstProvider).a();
        return executor;
      }
      default: {
        // Every index other than 0 to 3 lands here, and only the fifth constructor sets 4. Slot
        // two must be MetricDispatcherFactory_Factory; slots one and four go through jno.c and
        // slot three is passed as a raw provider.
        MetricDispatcherFactory_Factory factoryProvider = (MetricDispatcherFactory_Factory) secondProvider;
        return new StartupMetricRecordingService(
          factoryProvider.a(),
          (iny) fifthProvider.get(),
          (Executor) sixthProvider.get(),
          jno.c(firstProvider),
          thirdProvider,
          jno.c(fourthProvider));
      }
    }
  }

  public DependencyFactory2(
    Provider<CollaboratorDao> config,
    Provider<ExecutorService> executor,
    Provider<CollaboratorsRepository> fileSystem,
    Provider<ProjectInfoFetcher> databaseProvider,
    Provider<CommentDeleteTask> networkClient,
    Provider<CommentStore> clock) {
    // Index 0 keeps parameter order: the first parameter goes to slot one, the sixth to slot six.
    this.factoryIndex = 0;
    this.firstProvider = config;
    this.secondProvider = executor;
    this.thirdProvider = fileSystem;
    this.fourthProvider = databaseProvider;
    this.fifthProvider = networkClient;
    this.sixthProvider = clock;
  }

  public DependencyFactory2(
    Provider<Application> application,
    Provider<FileStore> store,
    Provider<CommentManager> database,
    Provider<VersionRepository> fileSystem,
    Provider<ProjectRepository> cache,
    Provider<CommentEventHub> updater, byte[] faults) {
    // Slots are filled out of parameter order, for example cache to slot four and updater to slot
    // three, and a() reads them back with the same mapping. The type of the trailing array, not
    // its value, selects this overload.
    this.factoryIndex = 1;
    this.firstProvider = application;
    this.secondProvider = store;
    this.fifthProvider = database;
    this.sixthProvider = fileSystem;
    this.fourthProvider = cache;
    this.thirdProvider = updater;
  }

  public DependencyFactory2(
    Provider<VersionDao> filesystem,
    Provider<VersionFilesLoader> versionDao,
    Provider<ExecutorService> executor,
    Provider<SyncContext> store,
    Provider<CommentFlagUpdater> fileSystem,
    Provider<VersionLoader> updater,
    char[] faults) {
    // The VersionDao provider goes to slot four and the VersionFilesLoader provider to slot one;
    // the store and fileSystem providers must be the factory classes that a() casts them to. The
    // char[] type selects this overload.
    this.factoryIndex = 2;
    this.fourthProvider = filesystem;
    this.firstProvider = versionDao;
    this.fifthProvider = executor;
    this.secondProvider = store;
    this.sixthProvider = fileSystem;
    this.thirdProvider = updater;
  }

  public DependencyFactory2(
    Provider<VersionDao> filesystem,
    Provider<FileDao> database,
    Provider<ExecutorService> executor,
    Provider<FileItemsLoader> updaterProvider,
    Provider<FileItemsLoader> updater,
    Provider<BatchFlagUpdater> cache,
    short[] faults) {
    // cache goes to slot one and must be a BatchFlagUpdaterFactory, and updater to slot three as a
    // FileItemsLoaderFactory; the short[] type selects this overload.
    this.factoryIndex = 3;
    this.fourthProvider = filesystem;
    this.fifthProvider = database;
    this.sixthProvider = executor;
    this.secondProvider = updaterProvider;
    this.thirdProvider = updater;
    this.firstProvider = cache;
  }

  public DependencyFactory2(
    Provider<MetricDispatcherFactory> filesystem,
    Provider<Provider2> database,
    Provider<Executor> executor,
    Provider<StartupConfigurations> filesystemProvider,
    Provider<MetricSettings> updaterProvider,
    Provider<TimerConfigurations> updater,
    int[] faults) {
    // The MetricDispatcherFactory provider goes to slot two, which the default branch casts to
    // MetricDispatcherFactory_Factory; the int[] type selects this overload.
    this.factoryIndex = 4;
    this.secondProvider = filesystem;
    this.fifthProvider = database;
    this.sixthProvider = executor;
    this.firstProvider = filesystemProvider;
    this.thirdProvider = updaterProvider;
    this.fourthProvider = updater;
  }
}
