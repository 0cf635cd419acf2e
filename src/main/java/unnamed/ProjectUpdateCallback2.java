/*
 * Writes an updated project returned by the server into the project table, keyed by its name and
 * title, and then posts it to the LiveData as a success. A failure posts the error with no data
 * instead.
 */
package unnamed;

public final class ProjectUpdateCallback2 extends BaseAsyncTask<Project2> {
  final ProjectUpdateScheduler scheduler;
  final LiveData liveData;

  public ProjectUpdateCallback2(final ProjectUpdateScheduler scheduler, final LiveData liveData) {
    this.scheduler = scheduler;
    this.liveData = liveData;
  }

  @Override
  public void onFailure(Throwable e) {
    liveData.setValue(Resource2.failure(1,
        e, null));
  }

  @Override
  public void onSuccess(Project2 response) {
    ProjectDao projectDao = scheduler.database.getProjectDao();
    projectDao.updateProjectData(response.name, response.title, response);

    liveData.setValue(Resource2.success(
        1, response));
  }

  @Override
  public void onComplete() {}
}
