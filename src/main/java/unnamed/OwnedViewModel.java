package unnamed;

import android.app.Application;

public final class OwnedViewModel extends BaseViewModel {
    public OwnedViewModel(Application application, ProjectStore settings) {
        super(application, settings, publishProjects(settings));
    }

    /**
     * The null byte[] only selects the ProjectPublishTask overload used for recent projects.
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
        projectStore.previewLoader.scheduleRefresh();
        x<Resource2<ListProjectsResponse>> status = projectStore.previewLoader.resultLiveData;
        return firstData;
    }

    @Override
    public final void load() {
        ProjectStore projectStore = this.settings;
        projectStore.previewLoader.refresh();
        x<Resource2<ListProjectsResponse>> status = projectStore.previewLoader.resultLiveData;
    }

    @Override
    public final void cancel() {
        ProjectStore projectStore = this.settings;
        // The fetches under way were asked as the account signed in before; once stopped, the
        // stored list is checked again, as when it is first shown.
        projectStore.previewLoader.cancel();
        projectStore.previewLoader.scheduleRefresh();
    }
}
