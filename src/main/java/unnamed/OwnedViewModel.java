package unnamed;

import android.app.Application;

public final class OwnedViewModel extends BaseViewModel {
    public OwnedViewModel(Application application, ProjectStore settings) {
        super(application, settings, publishProjects(settings));
    }

    /**
     * The null byte[] only selects the ProjectPublishTask overload used for owned projects.
     */
    private static x<ResourcePair<Project, ListProjectsResponse>>
            publishProjects(ProjectStore settings) {
        MutableData<ResourcePair<Project, ListProjectsResponse>> ownedConfig = new MutableData<>();
        if (!settings.executor.isShutdown()) {
            settings.executor.execute(new ProjectPublishTask(settings, ownedConfig, (byte[]) null));
        }
        return ownedConfig;
    }

    @Override
    public final u<abi<Project>> getFirstData() {
        ProjectStore projectStore = this.settings;
        projectStore.thumbnailLoader.scheduleRefresh();
        x<Resource2<ListProjectsResponse>> status = projectStore.thumbnailLoader.resultLiveData;
        return firstData;
    }

    @Override
    public final void load() {
        ProjectStore projectStore = this.settings;
        projectStore.thumbnailLoader.refresh();
        x<Resource2<ListProjectsResponse>> status = projectStore.thumbnailLoader.resultLiveData;
    }
}
