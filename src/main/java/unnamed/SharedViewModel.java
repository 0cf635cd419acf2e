package unnamed;

import android.app.Application;

public final class SharedViewModel extends BaseViewModel {
    public SharedViewModel(Application application, ProjectStore settings) {
        super(application, settings, publishProjects(settings));
    }

    /**
     * The null char[] only selects the LoadProjectsTask overload used for shared projects.
     */
    private static x<ResourcePair<Project, ListProjectsResponse>>
            publishProjects(ProjectStore settings) {
        x<ResourcePair<Project, ListProjectsResponse>> sharedConfig = new x<>();
        if (!settings.executor.isShutdown()) {
            settings.executor.execute(new LoadProjectsTask(settings, sharedConfig, (char[]) null));
        }
        return sharedConfig;
    }

    @Override
    public final u<abi<Project>> getFirstData() {
        ProjectStore projectStore = this.settings;
        projectStore.sharedProjects.loadFirstPage();
        x<Resource2<ListProjectsResponse>> status = projectStore.sharedProjects.status;
        return firstData;
    }

    @Override
    public final void load() {
        ProjectStore projectStore = this.settings;
        projectStore.sharedProjects.refresh();
        x<Resource2<ListProjectsResponse>> status = projectStore.sharedProjects.status;
    }
}
