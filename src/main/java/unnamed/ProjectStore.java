/*
 * Fronts the project DAO with a shared executor. Lookups and one kind of insert block for up to
 * five seconds, while the other insert is queued. createResult pairs a paged project list, with a
 * paging limit of 30, with a loader's request state. expire hands a name and a time unit to the
 * update scheduler.
 */
package unnamed;

import android.util.Log;

import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class ProjectStore {


    public static final ResourcePair<Project, ListProjectsResponse> createResult(DataSourceFactory<Integer, Project> source, ProjectsRepository networkPagedListProjectsResponse) {
        FlutterUrlResolver configBuilder = new FlutterUrlResolver();
        configBuilder.reset();
        configBuilder.limit = 30;
        TaskDispatcher pagedListConfig = configBuilder.build();
        LiveData<Resource2<ListProjectsResponse>> nextRequestStateLiveData = networkPagedListProjectsResponse.resultLiveData;
        TagDataSource dataSourceBoundaryCallback =
            new TagDataSource<>(networkPagedListProjectsResponse);
        DataSourceBuilder dataSourceFactoryBuilder =
            new DataSourceBuilder<>(source, pagedListConfig);
        // TagDataSource lets the end of the stored projects request the next page from the same
        // loader whose state is returned.
        dataSourceFactoryBuilder.listener = dataSourceBoundaryCallback;
        ObservableData build = dataSourceFactoryBuilder.build();
        return new ResourcePair<>(build, nextRequestStateLiveData);
    }

    public final List<Project> listProjects(String str) {
        Future submit;
        // After shutdown, on an error or after a five-second wait, callers get an empty list, so
        // no result and a failed query look the same.
        if (executor.isShutdown())
            return ImmutableList2.empty();
        submit =
            executor.submit(
                new ProjectQueryTask(this, str));
        try {
            return (List) submit.get(5L,
                TimeUnit.SECONDS);
        } catch (ExecutionException | InterruptedException | TimeoutException e) {
            Log.e(ProjectStore.class.getSimpleName(), "Error getting projects.", e);
            return ImmutableList2.empty();
        }
    }

    /**
     * Queues the save and returns at once; a failure is not reported to the caller.
     */
    public final void insertProjectAsync(Project project) {
        if (executor.isShutdown())
            return;
        executor.execute(
            new ProjectInsertTask(this,
                project, null));
    }

    public final void insertProject(Project project) {
        if (executor.isShutdown())
            return;
        try {
            // Blocks the caller for up to five seconds; a timeout only logs, and the queued save
            // may still finish later.
            executor.submit(new ProjectInsertTask(this,
                project)).get(5L, TimeUnit.SECONDS);
        } catch (ExecutionException | InterruptedException | TimeoutException e) {
            Log.e(TAG, "Error inserting a project.", e);
        }
    }

    public final void expire(String str, TimeUnit timeUnit) {
        notifier.scheduleUpdate(str, timeUnit);
    }

    public ProjectDao database;
    public OwnedProjectUpdater projectCache;
    public ProjectsRepository thumbnailLoader;
    public ProjectsRepository previewLoader;
    public ProjectsRepository fullLoader;

    public MediaFlagUpdater fileCache;
    public ProjectUpdateScheduler notifier;

    public ExecutorService executor;
    private static final String TAG = ProjectStore.class.getSimpleName();
}
