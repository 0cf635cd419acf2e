/*
 * Recent-projects variant of BaseViewModel: the constructor starts a ProjectPublishTask that fills
 * the pair source handed to the base class, and the other methods drive the store's thumbnail
 * loader.
 */
package unnamed;

import android.app.Application;

public final class RecentViewModel extends BaseViewModel {
    public RecentViewModel(Application application, ProjectStore settings) {
        super(application, settings, publishProjects(settings));
    }

    /**
     * Static because it runs inside the super call, before any instance field exists; it uses the
     * two-argument task overload, unlike the owned and shared variants.
     */
    private static x<ResourcePair<Project, ListProjectsResponse>>
            publishProjects(ProjectStore projectStore) {
        MutableData<ResourcePair<Project, ListProjectsResponse>> liveData = new MutableData<>();
        if (!projectStore.executor.isShutdown()) {
            projectStore.executor.execute(new ProjectPublishTask(projectStore, liveData));
        }
        return liveData;
    }

    @Override
    public final u<abi<Project>> getFirstData() {
        ProjectStore projectStore = this.settings;
        // Schedules a refresh on each call, then returns the base class's firstData.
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

    @Override
    public final void cancel() {
        ProjectStore projectStore = this.settings;
        // The fetches under way were asked as the account signed in before; once stopped, the
        // stored list is checked again, as when it is first shown.
        projectStore.thumbnailLoader.cancel();
        projectStore.thumbnailLoader.scheduleRefresh();
    }
}
