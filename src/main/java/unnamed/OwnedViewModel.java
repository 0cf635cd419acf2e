package unnamed;

import android.app.Application;

public final class OwnedViewModel extends BaseViewModel {
    public OwnedViewModel(Application application, ProjectStore settings) {
        super(application, settings, publishProjects(settings));
    }

    /**
     * The null byte[] only selects the LoadProjectsTask overload used for owned projects.
     */
    private static x<ResourcePair<Project, ListProjectsResponse>>
            publishProjects(ProjectStore settings) {
        x<ResourcePair<Project, ListProjectsResponse>> ownedConfig = new x<>();
        if (!settings.executor.isShutdown()) {
            settings.executor.execute(new LoadProjectsTask(settings, ownedConfig, (byte[]) null));
        }
        return ownedConfig;
    }

    @Override
    public final u<abi<Project>> getFirstData() {
        ProjectStore projectStore = this.settings;
        projectStore.ownedProjects.loadFirstPage();
        x<Resource2<ListProjectsResponse>> status = projectStore.ownedProjects.status;
        return firstData;
    }

    @Override
    public final void load() {
        ProjectStore projectStore = this.settings;
        projectStore.ownedProjects.refresh();
        x<Resource2<ListProjectsResponse>> status = projectStore.ownedProjects.status;
    }
}
