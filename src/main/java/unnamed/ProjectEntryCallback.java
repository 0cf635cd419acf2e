/*
 * Handles the reply about a single project. On success it copies the returned Project2 into the
 * local Project entry, writes the entry's name, title and data to the project table, and posts the
 * entry as a success. On failure it posts the error with no data.
 */
package unnamed;

public final class ProjectEntryCallback extends BaseAsyncTask<Project2> {
  final ProjectUpdateScheduler scheduler;
  final LiveData liveData;
  final Project entry;

  public ProjectEntryCallback(final ProjectUpdateScheduler scheduler, final LiveData liveData,
                               final Project entry) {
    this.scheduler = scheduler;
    this.liveData = liveData;
    this.entry = entry;
  }

  @Override
  public void onFailure(Throwable e) {
    liveData.setValue(Resource2.failure(1,
        e, null));
  }

  @Override
  public void onSuccess(Project2 response) {
    // Update the local model!
    entry.project = response;
    entry.projectName = response.name;
    entry.displayName = response.title;
    entry.proto = null;

    ProjectDao projectDao = scheduler.database.getProjectDao();
    // The row is keyed by the name just copied from the response, so the update follows the
    // server's name for the project.
    projectDao.updateProjectData(entry.projectName, entry.displayName, entry.project);

    liveData.setValue(Resource2.success(1, entry));
  }

  @Override
  public void onComplete() {}
}
