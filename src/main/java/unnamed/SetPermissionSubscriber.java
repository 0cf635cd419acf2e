package unnamed;

/** Reports the outcome of changing a project's organization access with code 1: the updated project or the error. */
final class SetPermissionSubscriber extends BaseAsyncTask<Project2> {
    private final ResultData<Resource2<Project2>> result;

    SetPermissionSubscriber(ResultData<Resource2<Project2>> result) {
        this.result = result;
    }

    @Override
    public final void onSuccess(Project2 project) {
        result.setValue(Resource2.success(1, project));
    }

    @Override
    public final void onFailure(Throwable error) {
        result.setValue(Resource2.failure(1, error, null));
    }
}
