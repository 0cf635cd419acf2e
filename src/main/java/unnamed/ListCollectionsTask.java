/*
 * Sends one asynchronous unary ListCollections call for a project. The FileDetailsRequest carries
 * the project name, the page size as revision and the page token as owner. Its location is always
 * set to SortOrder.POSITION's value. The ListFilesResponse reply reaches the callback through an
 * ObserverBinding, and the method descriptor is cached once on GalleryDesignsGrpc.
 */
package unnamed;

final class ListCollectionsTask implements ImageTask {
    private final DesignsService service;
    private final Project2 project;
    private final int pageSize;
    private final String pageToken;

    @Override
    public final void execute(Callback callback) {
        // A null project throws NullPointerException before any argument check or build.
        project.getClass();
        // A page size of zero or less is rejected before anything is built.
        ActivityUtils.checkArgumentWithMessage(pageSize > 0, "page size must be greater than zero");
        ApiContext stub = service.apiClient;
        MessageBuilder builder = FileDetailsRequest.DEFAULT_INSTANCE.newBuilder();
        String parent = project.name;
        // Before each write, a builder already marked built goes through copyOnWrite and is reset,
        // so a message already returned by build() is not written into.
        if (builder.isBuilt) {
            builder.copyOnWrite();
            builder.isBuilt = false;
        }
        FileDetailsRequest request = (FileDetailsRequest) builder.instance;
        parent.getClass();
        request.name = parent;
        request.revision = pageSize;
        // A null page token is stored as an empty string, so owner is never null.
        String token = StringUtil.nullToEmpty(pageToken);
        if (builder.isBuilt) {
            builder.copyOnWrite();
            builder.isBuilt = false;
        }
        ((FileDetailsRequest) builder.instance).owner = token;
        // The ordering is fixed here. Callers such as DesignsService.uploadChunk pass no sort
        // order to this task.
        String orderBy = SortOrder.POSITION.value;
        if (builder.isBuilt) {
            builder.copyOnWrite();
            builder.isBuilt = false;
        }
        FileDetailsRequest orderedRequest = (FileDetailsRequest) builder.instance;
        orderBy.getClass();
        orderedRequest.location = orderBy;
        FileDetailsRequest builtRequest = (FileDetailsRequest) builder.build();
        ObserverBinding observer = new ObserverBinding<>(callback);
        Channel channel = stub.channel;
        MethodDescriptor method = GalleryDesignsGrpc.listCollectionsMethod;
        // Lazily creates the shared ListCollections method descriptor.
        if (method == null) {
            // The field is read again under the class lock, so a thread that lost the race reuses
            // the descriptor instead of building a second one.
            synchronized (GalleryDesignsGrpc.class) {
                method = GalleryDesignsGrpc.listCollectionsMethod;
                if (method == null) {
                    MethodDescriptorBuilder methodBuilder = MethodDescriptor.newBuilder();
                    methodBuilder.type = MethodType.UNARY;
                    methodBuilder.fullMethodName = MethodDescriptor.generateFullMethodName("google.internal.gallery.designs.v2.GalleryDesignsApi", "ListCollections");
                    methodBuilder.setSampledToLocalTracing();
                    methodBuilder.requestMarshaller = ProtoMarshallers.marshaller(FileDetailsRequest.DEFAULT_INSTANCE);
                    methodBuilder.responseMarshaller = ProtoMarshallers.marshaller(ListFilesResponse.DEFAULT_INSTANCE);
                    method = methodBuilder.build();
                    GalleryDesignsGrpc.listCollectionsMethod = method;
                }
            }
        }
        // Sends on the stub's channel with its call options; replies and errors go to the
        // callback.
        ApiCalls.asyncUnaryCall(channel.newCall(method, stub.callOptions), builtRequest, observer);
    }

    public ListCollectionsTask(DesignsService designsService, Project2 project, int pageSize, String pageToken) {
        this.service = designsService;
        this.project = project;
        this.pageSize = pageSize;
        this.pageToken = pageToken;
    }
}
