/*
 * One provider class for three unrelated products, chosen by the constructor: id 0 builds a
 * ProjectRepository, id 1 a ThreadViewModel, and any other id a metric dispatcher. The five
 * provider fields hold different things for each id, so each branch of get casts and reads them in
 * its own order. The trailing marker arrays are never read; their types only select the
 * constructor.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import com.google.android.apps.common.inject.ApplicationModule_ProvideApplicationFactory;
import com.google.android.apps.common.inject.ApplicationModule_ProvideContextFactory;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public final class ProjectModuleFactory implements DaggerProvider {

    public ProjectModuleFactory(Provider<ExecutorService> provider, Provider<RecordsLoader> provider2, Provider<ImageSizer> provider3, Provider<FlowDaoBase> provider4, Provider<Context> provider5) {
        this.factoryId = 0;


        this.providerA = provider;


        this.providerB = provider2;

        this.providerC = provider3;

        this.providerD = provider4;

        this.providerE = provider5;
    }

    /**
     * The slots are filled crosswise: application goes to providerE, store to providerB, versions
     * to providerD, dependencies to providerA and the load request to providerC, and get for id 1
     * reads them back by the same mapping.
     */
    public ProjectModuleFactory(Provider<Application> provider, Provider<ProjectStore> provider2, Provider<VersionRepository> provider3, Provider<AppDependencies> provider4, Provider<LoadRequest> provider5, byte[] marker) {
        this.factoryId = 1;

        this.providerE = provider;

        this.providerB = provider2;

        this.providerD = provider3;

        this.providerA = provider4;

        this.providerC = provider5;
    }

    /**
     * Here providerA holds the dispatcher factory, providerE the executor, providerB the frame
     * rate config, providerC the flags and providerD the settings.
     */
    public ProjectModuleFactory(Provider<MetricDispatcherFactory> provider, Provider<Executor> provider2, Provider<FrameRateConfig> provider3, Provider<FlagsProvider> provider4, Provider<Settings> provider5, char[] marker) {
        this.factoryId = 2;

        this.providerA = provider;

        this.providerE = provider2;

        this.providerB = provider3;

        this.providerC = provider4;

        this.providerD = provider5;
    }


    @Override
    public final Object get() {
        switch (factoryId) {
            case 0: {
                ProjectRepository instance = new ProjectRepository();
                // Providers known to be concrete factories are cast and called directly, and the
                // rest go through get with a cast of the result, so a mismatched provider fails
                // with ClassCastException when the product is built.
                instance.executor = (ExecutorService) this.providerA.get();
                instance.sourceSettings =
                    ((RecordsLoaderFactory) this.providerB).get();
                instance.galleryHelper =
                    ((ImageSizerFactory) this.providerC).get();
                instance.repository = (FlowDaoBase) this.providerD.get();
                instance.appContext =
                    ((ApplicationModule_ProvideContextFactory) this.providerE).get();
                return instance;
            }
            case 1: {
                Application application = ((ApplicationModule_ProvideApplicationFactory) this.providerE).get();
                ProjectStore projectStore = (ProjectStore) this.providerB.get();
                VersionRepository versionRepository = (VersionRepository) this.providerD.get();
                AppDependencies appDependencies = (AppDependencies) this.providerA.get();
                LoadRequest loadRequest = (LoadRequest) this.providerC.get();
                return new ThreadViewModel(application, projectStore, versionRepository, appDependencies, loadRequest);
            }
            default: {
                MetricDispatcherFactory metricDispatcherFactory = ((MetricDispatcherFactory_Factory) this.providerA).get();
                Executor executor = (Executor) this.providerE.get();
                // The frame rate provider goes through ProviderUtils.wrap and the flags provider
                // is passed as it is; neither is resolved here.
                Provider2 provider2 = ProviderUtils.wrap(this.providerB);
                Provider flagsProvider = this.providerC;
                Settings settings = ((SettingsFactory) this.providerD).get();
                // The dispatcher comes from its factory, which takes no settings (no caller builds id 2).
                return metricDispatcherFactory.create(executor, provider2, flagsProvider);
            }
        }
    }

    private final int factoryId;
    private final Provider providerA;
    private final Provider providerB;
    private final Provider providerC;
    private final Provider providerD;
    private final Provider providerE;
}
