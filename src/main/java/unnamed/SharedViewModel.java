package unnamed;

import android.app.Application;

public final class SharedViewModel extends BaseViewModel {
    public SharedViewModel(Application application, ProjectStore settings) {
        super(application, settings, publishProjects(settings));
    }

    /**
     * The null char[] only selects the ProjectPublishTask overload used for shared projects.
     */
    private static x<ResourcePair<Project, ListProjectsResponse>>
            publishProjects(ProjectStore settings) {
        MutableData<ResourcePair<Project, ListProjectsResponse>> sharedConfig = new MutableData<>();
        if (!settings.executor.isShutdown()) {
            settings.executor.execute(new ProjectPublishTask(settings, sharedConfig, (char[]) null));
        }
        return sharedConfig;
    }

    @Override
    public final u<abi<Project>> getFirstData() {
        ProjectStore projectStore = this.settings;
        projectStore.fullLoader.scheduleRefresh();
        x<Resource2<ListProjectsResponse>> status = projectStore.fullLoader.resultLiveData;
        return firstData;
    }

    @Override
    public final void load() {
        ProjectStore projectStore = this.settings;
        projectStore.fullLoader.refresh();
        x<Resource2<ListProjectsResponse>> status = projectStore.fullLoader.resultLiveData;
    }

    @Override
    public final void cancel() {
        ProjectStore projectStore = this.settings;
        // The fetches under way were asked as the account signed in before; once stopped, the
        // stored list is checked again, as when it is first shown.
        projectStore.fullLoader.cancel();
        projectStore.fullLoader.scheduleRefresh();
    }
}
