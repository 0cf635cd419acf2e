/*
 * Changes a project's permission level by sending an UpdateProjectRequest through
 * client.config.updateProject. The project in the request starts from the given request's fields
 * via mergeFrom, with only permissionLevel replaced by the role's number. The update mask is the
 * project's name.
 */
package unnamed;

public final class SetProjectPermissionCall implements kmi {
  private final ProjectApiClient client;
  private final Project2 request;
  private final PermissionLevel role;

  public SetProjectPermissionCall(ProjectApiClient client, Project2 request, PermissionLevel role) {
    this.client = client;
    this.request = request;
    this.role = role;
  }

  @Override
  public final void a(kmh emitter) {
    ProjectApiClient client = this.client;
    Project2 request = this.request;
    PermissionLevel role = this.role;
    request.getClass();
    // Only VIEWER and FORBIDDEN pass; any other PermissionLevel fails this check before any
    // builder is made.
    hwi.e(role == PermissionLevel.VIEWER || role == PermissionLevel.FORBIDDEN,
        "Organization permissions can only be set to 'viewer' or 'forbidden'");
    jbp requestBuilder = UpdateProjectRequest.DEFAULT_INSTANCE.m();
    jbp projectBuilder = (jbp) request.F(5);
    projectBuilder.mergeFrom(request);
    // Copy on write if the builder has already been built.
    if (projectBuilder.c) {
      projectBuilder.i();
      projectBuilder.c = false;
    }
    Project2 project = (Project2) projectBuilder.b;
    // Written after mergeFrom, so the new role overrides the level merged from request.
    project.permissionLevel = role.getNumber();
    if (requestBuilder.c) {
      requestBuilder.i();
      requestBuilder.c = false;
    }
    UpdateProjectRequest updateRequest = (UpdateProjectRequest) requestBuilder.b;
    Project2 builtProject = (Project2) projectBuilder.o();
    builtProject.getClass();
    updateRequest.project = builtProject;
    String name = request.name;
    if (requestBuilder.c) {
      requestBuilder.i();
      requestBuilder.c = false;
    }
    UpdateProjectRequest maskedRequest = (UpdateProjectRequest) requestBuilder.b;
    name.getClass();
    maskedRequest.updateMask = name;
    UpdateProjectRequest builtRequest = (UpdateProjectRequest) requestBuilder.o();
    client.config.updateProject(builtRequest, new ObserverBinding<>(emitter));
  }
}
