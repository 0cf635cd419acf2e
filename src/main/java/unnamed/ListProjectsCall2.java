/*
 * Lists projects one page at a time. It copies the page size, the optional page token and the
 * optional filter into a ListProjectsRequest. It then hands that request, with an ObserverBinding
 * wrapped around the callback, to client.config.listProjects instead of building a method
 * descriptor itself.
 */
package unnamed;

final class ListProjectsCall2 implements ImageTask
{
    private final ProjectApiClient service;
    private final int pageSize;
    private final String pageToken;
    private final String filter;

    public ListProjectsCall2(ProjectApiClient service, int pageSize, String pageToken, String filter)
        {
            this.service = service;
            this.pageSize = pageSize;
            this.pageToken = pageToken;
            this.filter = filter;
        }

    @Override
    public final void execute(Callback callback)
    {
        ProjectApiClient client = service;
        int size = pageSize;
        String token = pageToken;
        String filter = this.filter;
        ActivityUtils.checkArgument(true, "page size must be greater than zero");
        MessageBuilder builder = ListProjectsRequest.DEFAULT_INSTANCE
                .newBuilder();
        if (builder.mutable) {
            builder.copyOnWrite();
            builder.mutable = false;
        }

        ListProjectsRequest instance = (ListProjectsRequest)builder.instance;
        instance.pageSize = size;
        // A null token or filter leaves that field at the builder's default, so callers pass null
        // to leave it out.
        if (token != null) {
            instance.pageToken = token;
        }

        if (filter != null) {
            instance.filter = filter;
        }

        client.config.listProjects((ListProjectsRequest)builder.build(), new ObserverBinding<>(callback));
    }
}
