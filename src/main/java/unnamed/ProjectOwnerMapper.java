/*
 * Maps an EmptyResponse to whatever client.fetchResource returns for the request's name. The
 * response itself is not read, and a value of any other type throws ClassCastException at the
 * cast.
 */
package unnamed;

public final class ProjectOwnerMapper implements knh {
  private final ProjectApiClient client;
  private final Project2 request;

  public ProjectOwnerMapper(ProjectApiClient client, Project2 request) {
    this.client = client;
    this.request = request;
  }

  @Override
  public final Object a(Object value) {
    ProjectApiClient client = this.client;
    Project2 request = this.request;
    EmptyResponse response = (EmptyResponse) value;
    return client.fetchResource(request.name);
  }
}
