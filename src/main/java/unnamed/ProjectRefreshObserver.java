package unnamed;

import android.util.Log;

/** Puts a project fetched again from the server into the wrapper the screen shows. */
final class ProjectRefreshObserver<T extends ProjectOrBuilder> extends BaseAsyncTask<T> {
    private final ProjectWrapper project;

    ProjectRefreshObserver(ProjectWrapper project) {
        this.project = project;
    }

    @Override
    public final void onSuccess(T refreshed) {
        project.setProject(refreshed);
    }

    @Override
    public final void onFailure(Throwable error) {
        Log.e(CollectionHomeFragment.logTag, "Error refreshing the project", error);
    }
}
