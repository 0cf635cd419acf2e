/*
 * Asynchronous client stub with two unary calls, one that lists projects and one that updates a
 * project. Each call reads its method descriptor from a static field in MaterialGalleryMethods,
 * building it on first use under that class's lock. It then opens a call on the stub's channel
 * with the stub's call options and passes the request and observer to ApiCalls.asyncUnaryCall.
 * Results reach the caller only through the observer.
 */
package unnamed;

public final class MaterialGalleryStub extends AbstractAsyncStub {

    public MaterialGalleryStub(Channel channel, CallOptions callOptions) {
        super(channel, callOptions);
    }

    public final void listProjects(ListProjectsRequest request, Observer<ListProjectsResponse> responseObserver) {
        Channel channel = this.channel;
        MethodDescriptor descriptor = MaterialGalleryMethods.LIST_PROJECTS_METHOD;
        // The field is re-checked inside the lock, so each descriptor is built at most once.
        // Concurrent first callers that lose the race use the stored descriptor instead of
        // building another.
        if (descriptor == null) {
            synchronized (MaterialGalleryMethods.class) {
                descriptor = MaterialGalleryMethods.LIST_PROJECTS_METHOD;
                if (descriptor == null) {
                    MethodDescriptorBuilder builder = MethodDescriptor.newBuilder();
                    builder.type = MethodType.UNARY;
                    builder.fullMethodName = MethodDescriptor.generateFullMethodName("google.ux.materialgallery.v1beta1.MaterialGallery",
                            "ListProjects");
                    builder.setSampledToLocalTracing();
                    // Marshallers come from the default instances of the request and response
                    // messages, which fix the types each side is read into.
                    builder.requestMarshaller = ProtoLiteUtils.marshaller(ListProjectsRequest.DEFAULT_INSTANCE);
                    builder.responseMarshaller = ProtoLiteUtils.marshaller(ListProjectsResponse.DEFAULT_INSTANCE);
                    descriptor = builder.build();
                    MaterialGalleryMethods.LIST_PROJECTS_METHOD = descriptor;
                }
            }
        }
        ApiCalls.asyncUnaryCall(channel.newCall(descriptor, this.callOptions), request, responseObserver);
    }

    public final void updateProject(UpdateProjectRequest request, Observer<Project2> responseObserver) {
        Channel channel = this.channel;
        MethodDescriptor descriptor = MaterialGalleryMethods.UPDATE_PROJECT_METHOD;
        // Same lazy pattern as listProjects, but here the observer receives a single Project2.
        if (descriptor == null) {
            synchronized (MaterialGalleryMethods.class) {
                descriptor = MaterialGalleryMethods.UPDATE_PROJECT_METHOD;
                if (descriptor == null) {
                    MethodDescriptorBuilder builder = MethodDescriptor.newBuilder();
                    builder.type = MethodType.UNARY;
                    builder.fullMethodName = MethodDescriptor.generateFullMethodName("google.ux.materialgallery.v1beta1.MaterialGallery",
                            "UpdateProject");
                    builder.setSampledToLocalTracing();
                    builder.requestMarshaller = ProtoLiteUtils.marshaller(UpdateProjectRequest.DEFAULT_INSTANCE);
                    builder.responseMarshaller = ProtoLiteUtils.marshaller(Project2.DEFAULT_INSTANCE);
                    descriptor = builder.build();
                    MaterialGalleryMethods.UPDATE_PROJECT_METHOD = descriptor;
                }
            }
        }
        ApiCalls.asyncUnaryCall(channel.newCall(descriptor, this.callOptions), request, responseObserver);
    }

    /**
     * Returns a new stub of this type over the given channel and options, leaving this one
     * unchanged.
     */
    @Override
    public final AbstractStub build(Channel channel, CallOptions callOptions) {
        return new MaterialGalleryStub(channel, callOptions);
    }
}
