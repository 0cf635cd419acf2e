/*
 * Client stub that issues two unary calls over its Channel, ListVersions and GetFile, and delivers
 * each answer through an Observer. Each method builds its MethodDescriptor on first use and caches
 * it in a static field of MethodDescriptors that every stub instance shares. It then opens a
 * ClientCall with the stub's CallOptions and hands the call off together with the request.
 */
package unnamed;

public final class GalleryDesignsStub extends AbstractStub {
    public GalleryDesignsStub(Channel channel, CallOptions callOptions) {
        super(channel, callOptions);
    }

    /**
     * Returns a new stub bound to the given channel and options instead of altering this one.
     */
    @Override
    public final ApiContext build(Channel channel, CallOptions callOptions) {
        return new GalleryDesignsStub(channel, callOptions);
    }

    public final void listVersions(ListVersionsRequest request_, Observer<ListVersionsResponse> responseObserver_) {
        Channel channel_ = channel;

        // Builds the ListVersions method descriptor once and caches it.
        MethodDescriptor method_ = MethodDescriptors.listVersions;
        // After the first call the cached descriptor is read without locking; the re-read under
        // the lock stops racing threads from each building their own.
        if (method_ == null) {
            synchronized (MethodDescriptors.class) {
                method_ = MethodDescriptors.listVersions;
                if (method_ == null) {
                    MethodDescriptorBuilder descriptor_ = MethodDescriptor.newBuilder();
                    descriptor_.type = MethodType.UNARY;
                    descriptor_.fullMethodName = MethodDescriptor.generateFullMethodName("google.internal.gallery.designs.v2.GalleryDesignsApi", "ListVersions");
                    descriptor_.setSampledToLocalTracing();
                    // Both marshallers are made from the default instances of the request and
                    // response types.
                    descriptor_.requestMarshaller = ProtoUtils2.marshaller(ListVersionsRequest.DEFAULT_INSTANCE);
                    descriptor_.responseMarshaller = ProtoUtils2.marshaller(ListVersionsResponse.DEFAULT_INSTANCE);
                    method_ = descriptor_.build();
                    MethodDescriptors.listVersions = method_;
                }
            }
        }
        CallOptions options_ = callOptions;
        ClientCall call_ = channel_.newCall(method_, options_);
        // The method returns nothing, so the outcome reaches the caller only through
        // responseObserver_.
        ApiCalls.asyncUnaryCall(call_, request_, responseObserver_);
    }

    public final void getFile(GetFileRequest request_, Observer<Document> responseObserver_) {
        Channel channel_ = channel;

        // Builds the GetFile method descriptor once and caches it.
        MethodDescriptor method_ = MethodDescriptors.getFile;
        if (method_ == null) {
            // Locks the same MethodDescriptors class as listVersions, so first-time builds of the
            // two descriptors never run at the same moment.
            synchronized (MethodDescriptors.class) {
                method_ = MethodDescriptors.getFile;
                if (method_ == null) {
                    MethodDescriptorBuilder descriptor_ = MethodDescriptor.newBuilder();
                    descriptor_.type = MethodType.UNARY;
                    descriptor_.fullMethodName = MethodDescriptor.generateFullMethodName("google.internal.gallery.designs.v2.GalleryDesignsApi", "GetFile");
                    descriptor_.setSampledToLocalTracing();
                    descriptor_.requestMarshaller = ProtoUtils2.marshaller(GetFileRequest.DEFAULT_INSTANCE);
                    // GetFile is answered with a Document message.
                    descriptor_.responseMarshaller = ProtoUtils2.marshaller(Document.DEFAULT_INSTANCE);
                    method_ = descriptor_.build();
                    MethodDescriptors.getFile = method_;
                }
            }
        }
        CallOptions options_ = callOptions;
        ClientCall call_ = channel_.newCall(method_, options_);
        ApiCalls.asyncUnaryCall(call_, request_, responseObserver_);
    }
}
