/*
 * One provider class builds three unrelated objects, chosen by the constructor used: variant 0 a
 * NetworkMetricService, variant 1 a ProjectStore, variant 2 a StorageMetricService. The eight
 * Provider fields are shared storage whose meaning changes per variant, so a field's name does not
 * describe its content. a() switches on variant and reads the fields in that variant's layout.
 * Several fields are cast to concrete factory classes and called through a() or create() rather
 * than get(), so those arguments must be instances of those classes or a() throws
 * ClassCastException.
 */
package unnamed;

import android.content.Context;

import com.google.android.apps.common.inject.ApplicationModule_ProvideContextFactory;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public final class ServiceFactory4 implements jnp {
    /**
     * Set to 0, 1 or 2 by the constructor; any value other than 0 or 1 takes the storage branch.
     */
    private final int variant;
    private final Provider sessionProvider;
    private final Provider contextProvider;
    private final Provider cacheProvider;
    private final Provider eventSinkProvider;
    private final Provider configProvider;
    private final Provider serviceProvider;
    private final Provider clockProvider;
    private final Provider executorProvider;

    @Override
    public final Object a() {
        switch (this.variant) {
            case 0:
                // Argument order: dispatcher factory, context, listener registry, the executor
                // from eventSinkProvider, configurations via jno.c, converter, the unresolved
                // metadata provider held in clockProvider, then the background executor.
                return new NetworkMetricService((MetricDispatcherFactory) ((MetricDispatcherFactory_Factory) this.sessionProvider).a(), (Context) ((ApplicationModule_ProvideContextFactory) this.contextProvider).a(), (ListenerRegistry) this.cacheProvider.get(), (iny) this.eventSinkProvider.get(), jno.c(this.configProvider), ((NetworkEventConverter_Factory) this.serviceProvider).a(), this.clockProvider, (Executor) this.executorProvider.get());
            case 1:
                ProjectStore projectStore = new ProjectStore();
                projectStore.database = (ProjectDao) this.sessionProvider.get();
                projectStore.projectCache = ((OwnedProjectUpdaterProvider) this.cacheProvider).a();
                projectStore.fileCache = ((MediaFlagUpdaterFactory) this.configProvider).a();
                projectStore.notifier = ((ProjectUpdateSchedulerFactory) this.clockProvider).a();
                // Each repository provider must be a SectionFactory: the first feeds
                // thumbnailLoader, the second previewLoader and the third fullLoader.
                projectStore.thumbnailLoader = ((SectionFactory) this.executorProvider).create();
                projectStore.previewLoader = ((SectionFactory) this.eventSinkProvider).create();
                projectStore.fullLoader = ((SectionFactory) this.serviceProvider).create();
                // In this variant contextProvider holds the ExecutorService.
                projectStore.executor = (ExecutorService) this.contextProvider.get();
                return projectStore;
            default:
                // Here eventSinkProvider holds the dispatcher factory, configProvider the context,
                // contextProvider the storage configurations, and sessionProvider the metadata
                // provider, which is passed on unresolved.
                MetricDispatcherFactory dispatcherFactory = ((MetricDispatcherFactory_Factory) this.eventSinkProvider).a();
                Context context = ((ApplicationModule_ProvideContextFactory) this.configProvider).a();
                ListenerRegistry listenerRegistry = (ListenerRegistry) this.cacheProvider.get();
                Executor executor = (Executor) this.executorProvider.get();
                jmv configurations = jno.c(this.contextProvider);
                DirStatsSource storageCapture = ((StorageCapture_Factory) this.serviceProvider).a();
                Provider metadataProvider = this.sessionProvider;
                jno.c(this.clockProvider);
                return new StorageMetricService(dispatcherFactory, context, listenerRegistry, executor, configurations, storageCapture, metadataProvider);
        }
    }

    /**
     * Variant 0 layout: sessionProvider holds the dispatcher factory, contextProvider the context,
     * cacheProvider the listener registry, eventSinkProvider the iny executor, configProvider the
     * configurations, serviceProvider the converter, clockProvider the module metadata and
     * executorProvider the background executor.
     */
    public ServiceFactory4(Provider<MetricDispatcherFactory> dispatcherFactoryProvider, Provider<Context> appContextProvider, Provider<ListenerRegistry> listenerRegistryProvider, Provider<iny> listeningExecutorProvider, Provider<NetworkMetricConfigurations> configurationsProvider, Provider<NetworkEventConverter> converterProvider, Provider<ModuleInfo> metadataProvider, Provider<Executor> backgroundExecutorProvider) {
        this.variant = 0;
        this.sessionProvider = dispatcherFactoryProvider;
        this.contextProvider = appContextProvider;
        this.cacheProvider = listenerRegistryProvider;
        this.eventSinkProvider = listeningExecutorProvider;
        this.configProvider = configurationsProvider;
        this.serviceProvider = converterProvider;
        this.clockProvider = metadataProvider;
        this.executorProvider = backgroundExecutorProvider;
    }

    /**
     * Variant 1; the byte[] marker is never read, and its type alone sets this overload apart. All
     * eight fields are assigned.
     */
    public ServiceFactory4(Provider<ProjectDao> projectDaoProvider, Provider<OwnedProjectUpdater> ownedProjectUpdaterProvider, Provider<MediaFlagUpdater> mediaFlagUpdaterProvider, Provider<ProjectUpdateScheduler> schedulerProvider, Provider<ProjectsRepository> firstRepositoryProvider, Provider<ProjectsRepository> secondRepositoryProvider, Provider<ProjectsRepository> thirdRepositoryProvider, Provider<ExecutorService> executorServiceProvider, byte[] marker) {
        this.variant = 1;
        this.sessionProvider = projectDaoProvider;
        this.cacheProvider = ownedProjectUpdaterProvider;
        this.configProvider = mediaFlagUpdaterProvider;
        this.clockProvider = schedulerProvider;
        this.executorProvider = firstRepositoryProvider;
        this.eventSinkProvider = secondRepositoryProvider;
        this.serviceProvider = thirdRepositoryProvider;
        this.contextProvider = executorServiceProvider;
    }

    /**
     * Variant 2; the char[] marker is never read and only distinguishes the overload.
     * clockProvider holds the Boolean flag provider.
     */
    public ServiceFactory4(Provider<MetricDispatcherFactory> dispatcherFactoryProvider, Provider<Context> appContextProvider, Provider<ListenerRegistry> listenerRegistryProvider, Provider<Executor> backgroundExecutorProvider, Provider<StorageConfigurations> configurationsProvider, Provider<DirStatsSource> storageCaptureProvider, Provider<ModuleInfo> metadataProvider, Provider<Boolean> flagProvider, char[] marker) {
        this.variant = 2;
        this.eventSinkProvider = dispatcherFactoryProvider;
        this.configProvider = appContextProvider;
        this.cacheProvider = listenerRegistryProvider;
        this.executorProvider = backgroundExecutorProvider;
        this.contextProvider = configurationsProvider;
        this.serviceProvider = storageCaptureProvider;
        this.sessionProvider = metadataProvider;
        this.clockProvider = flagProvider;
    }
}
