/*
 * Receives the outcome of the fetch started by CollaboratorsRepository.refreshCollaborators. On
 * success it first replaces the project's stored rows through saveCollaborators, then hands a
 * success Resource2 to the owner's resultObserver. On error it hands on a failure Resource2
 * carrying the throwable.
 */
package unnamed;

final class CollaboratorsObserver extends BaseAsyncTask {

  final CollaboratorsRepository owner;

  public CollaboratorsObserver(CollaboratorsRepository owner) {
    this.owner = owner;
  }

  @Override
  public final void onError(Throwable ex) {
    x obs = owner.resultObserver;
    Resource2 res = Resource2.failure(2, ex, null);
    obs.g(res);
  }

  @Override
  public final void onSuccess(Object obj) {
    CollaboratorsList result = (CollaboratorsList)obj;

    CollaboratorDao dao = owner.database.getFlowDao();
    String project = owner.projectName;

    CollaboratorsRepository.saveCollaborators(dao, project, result);

    x obs = owner.resultObserver;
    Resource2 res = Resource2.success(2, result);
    obs.g(res);
  }

  @Override
  public final void onComplete() {}
}
