package unnamed;

/**
 * Reports the outcome of changing a project's organization access with code 1: the updated project
 * or the error. The updated project is also written to the stored project, off the main thread:
 * unlike ProjectUpdateCallback2, which writes on the thread that delivers, this one is delivered on
 * the main thread, where the database refuses work.
 */
final class SetPermissionSubscriber extends BaseAsyncTask<Project2> {
    private final ProjectUpdateScheduler store;
    private final ResultData<Resource2<Project2>> result;

    SetPermissionSubscriber(ProjectUpdateScheduler store, ResultData<Resource2<Project2>> result) {
        this.store = store;
        this.result = result;
    }

    @Override
    public final void onSuccess(Project2 project) {
        AppSchedulers.io().execute(
                () -> store.database.getProjectDao().updateProjectData(project.name, project.title, project));
        result.setValue(Resource2.success(1, project));
    }

    @Override
    public final void onFailure(Throwable error) {
        result.setValue(Resource2.failure(1, error, null));
    }
}
