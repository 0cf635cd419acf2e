/*
 * Sends one asynchronous unary ListFiles call for an entry. The FileDetails request carries the
 * entry name, the page size as revision and the query field as owner. It also carries an ordering
 * only when a sort order is given. The ListDesignsResponse reply reaches the callback through an
 * ObserverBinding, and the method descriptor is cached once on GalleryDesignsGrpc.
 */
package unnamed;

final class ListFilesTask implements ImageTask {
    private final DesignsService service;
    private final EntryMessage project;
    private final int pageSize;
    private final String query;
    private final SortOrder sortOrder;

    @Override
    public final void execute(Callback callback) {
        project.getClass();
        // A page size of zero or less is rejected before anything is built.
        ActivityUtils.checkArgumentWithMessage(pageSize > 0, "page size must be greater than zero");
        MessageBuilder builder = FileDetails.DEFAULT_INSTANCE.newBuilder();
        String parent = project.name;
        if (builder.isBuilt) {
            builder.copyOnWrite();
            builder.isBuilt = false;
        }
        FileDetails request = (FileDetails) builder.instance;
        parent.getClass();
        request.name = parent;
        request.revision = pageSize;
        // The query field is written to owner; null becomes an empty string.
        String pageToken = StringUtil.nullToEmpty(query);
        if (builder.isBuilt) {
            builder.copyOnWrite();
            builder.isBuilt = false;
        }
        ((FileDetails) builder.instance).owner = pageToken;
        // With a null sortOrder the location field is never written. RANK is sent as POSITION's
        // value, and any other order sends its own value.
        if (sortOrder != null) {
            String orderBy = (sortOrder == SortOrder.RANK ? SortOrder.POSITION : sortOrder).value;
            if (builder.isBuilt) {
                builder.copyOnWrite();
                builder.isBuilt = false;
            }
            FileDetails orderedRequest = (FileDetails) builder.instance;
            orderBy.getClass();
            orderedRequest.location = orderBy;
        }
        // The stub is read after the request is built. The request does not depend on it, so this
        // ordering changes nothing.
        ApiContext stub = service.apiClient;
        FileDetails builtRequest = (FileDetails) builder.build();
        ObserverBinding observer = new ObserverBinding<>(callback);
        Channel channel = stub.channel;
        MethodDescriptor method = GalleryDesignsGrpc.listFilesMethod;
        // Lazily creates the shared ListFiles method descriptor.
        if (method == null) {
            // The field is read again under the class lock, so two racing threads publish a single
            // descriptor.
            synchronized (GalleryDesignsGrpc.class) {
                method = GalleryDesignsGrpc.listFilesMethod;
                if (method == null) {
                    MethodDescriptorBuilder methodBuilder = MethodDescriptor.newBuilder();
                    methodBuilder.type = MethodType.UNARY;
                    methodBuilder.fullMethodName = MethodDescriptor.generateFullMethodName("google.internal.gallery.designs.v2.GalleryDesignsApi", "ListFiles");
                    methodBuilder.setSampledToLocalTracing();
                    methodBuilder.requestMarshaller = ProtoMarshallers.marshaller(FileDetails.DEFAULT_INSTANCE);
                    methodBuilder.responseMarshaller = ProtoMarshallers.marshaller(ListDesignsResponse.DEFAULT_INSTANCE);
                    method = methodBuilder.build();
                    GalleryDesignsGrpc.listFilesMethod = method;
                }
            }
        }
        // Sends on the stub's channel with its call options; replies and errors go to the
        // callback.
        ApiCalls.asyncUnaryCall(channel.newCall(method, stub.callOptions), builtRequest, observer);
    }

    public ListFilesTask(DesignsService designsService, EntryMessage project, int pageSize, String query, SortOrder sortOrder) {
        this.service = designsService;
        this.project = project;
        this.pageSize = pageSize;
        this.query = query;
        this.sortOrder = sortOrder;
    }
}
