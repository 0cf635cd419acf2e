/*
 * Sends one ListProjects request for a page of projects. pageSize must be positive. The sort
 * order, filter and page token are each written only when non-null, so a null leaves that field at
 * its default. The request goes through client.config.listProjects, with the emitter wrapped in
 * ObserverBinding.
 */
package unnamed;

final class ListProjectsCall implements kmi {
  private final ProjectApiClient client;
  private final int pageSize;
  private final SortOrder parent;
  private final Filter2 filter;
  private final String pageToken;

  public ListProjectsCall(ProjectApiClient client, int pageSize, SortOrder parent, Filter2 filter, String pageToken) {
    this.client = client;
    this.pageSize = pageSize;
    this.parent = parent;
    this.filter = filter;
    this.pageToken = pageToken;
  }

  @Override
  public final void a(kmh emitter) {
    ProjectApiClient client = this.client;
    int pageSize = this.pageSize;
    SortOrder parent = this.parent;
    Filter2 filter = this.filter;
    String pageToken = this.pageToken;
    // Checked before any builder work, with this message for a size of 0 or less.
    hwi.e(pageSize > 0, "page size must be greater than zero");
    jbp builder = ListProjectsRequest.DEFAULT_INSTANCE.m();
    // Copy on write if the builder has already been built.
    if (builder.c) {
      builder.i();
      builder.c = false;
    }
    ListProjectsRequest request = (ListProjectsRequest) builder.b;
    request.pageSize = pageSize;
    if (parent != null) {
      String orderBy = parent.value;
      orderBy.getClass();
      request.orderBy = orderBy;
    }
    if (filter != null) {
      // toQuery() turns the filter into its query string, which the getClass() check below
      // requires to be non-null.
      String filterString = filter.toQuery();
      if (builder.c) {
        builder.i();
        builder.c = false;
      }
      ListProjectsRequest filteredRequest = (ListProjectsRequest) builder.b;
      filterString.getClass();
      filteredRequest.filter = filterString;
    }
    if (pageToken != null) {
      ((ListProjectsRequest) builder.b).pageToken = pageToken;
    }
    client.config.listProjects((ListProjectsRequest) builder.o(), new ObserverBinding<>(emitter));
  }
}
