/*
 * Sends a collaborator's permission level to the server and mirrors a returned collaborator into
 * the local database. createObservable reads the projectInfo and state fields, which the caller
 * sets beforehand. persist derives a display name and permission level from a Collaborator2 and
 * updates the stored row.
 */
package unnamed;

import com.google.android.apps.improv.roomdb.GalleryDatabase;

import java.util.concurrent.TimeUnit;

public final class ProjectInfoFetcher extends CachingFetcher {

  /**
   * A request record.
   */
  public Collaborator2 projectInfo;

  public PermissionLevel state;

  public ProjectInfoFetcher(CredentialsManager account, GalleryDatabase database) {
    super(account, database);
  }

  @Override
  protected DeferredResult<Collaborator2> createObservable() {
    ProjectApiClient client = credentialsManager.credentials;
    Collaborator2 projectInfo = this.projectInfo;
    // Both fields are copied into locals once, so the call is built from the values present at
    // this moment.
    PermissionLevel state = this.state;

    // With the flag on, the client's unavailable result is returned and no update call is made;
    // otherwise the client must be a DesignsService.
    return Flags.isEnabled() ? ((DesignsService) client).unavailable()
        : DeferredResult.of(new UpdateCollaboratorCall(client, projectInfo, state),
                BackpressureMode.MISSING)
            .retryWhen(client.createRetryHandler(client.config))
            .timeout(30000L, TimeUnit.MILLISECONDS)
            .observeOn(Schedulers.io());
  }

  @Override
  protected void persist(Object data) {
    Collaborator2 projectInfo = (Collaborator2) data;
    CollaboratorDao pendingDao = database.getFlowDao();

    // The collaborator's name field is what gets passed as the email argument.
    String email = projectInfo.name;
    String name = ProtoUtils.getDisplayName(projectInfo);
    // forNumber returns null for a number with no matching constant; such a value is stored as
    // UNRECOGNIZED, so the DAO is never handed a null level.
    PermissionLevel state = PermissionLevel.forNumber(projectInfo.permissionLevel);
    if (state == null) {
      state = PermissionLevel.UNRECOGNIZED;
    }
    pendingDao.updateEmail(projectInfo, name, state, email);
  }
}
