/*
 * Handles a collaborators list fetched for one project. On success it saves the collaborators
 * under the project's name, calls deleteNonMemberProjects for that project with type OWNED, and
 * then posts the list. On failure it posts the error with no data.
 */
package unnamed;

public final class ProjectSyncCallback extends BaseAsyncTask<CollaboratorsList> {
  final ProjectUpdateScheduler scheduler;
  final LiveData liveData;
  final Project2 project;

  public ProjectSyncCallback(final ProjectUpdateScheduler scheduler, final LiveData liveData,
                             final Project2 project) {
    this.scheduler = scheduler;
    this.liveData = liveData;
    this.project = project;
  }

  @Override
  public void onFailure(Throwable e) {
    liveData.setValue(Resource2.failure(1,
        e, null));
  }

  @Override
  public final void onSuccess(CollaboratorsList response) {
    // Collaborators are saved before the project table is changed, so success is posted only after
    // both writes have returned.
    CollaboratorsRepository.saveCollaborators(
        scheduler.database.getFlowDao(), project.name, response);

    ProjectDao projectDao = scheduler.database.getProjectDao();
    projectDao.deleteNonMemberProjects(project.name, ProjectType.OWNED);
    liveData.setValue(Resource2.success(1, response));
  }

  @Override
  public void onComplete() {}
}
