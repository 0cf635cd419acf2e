/*
 * Sends one asynchronous unary CreateFile call. Execute first checks the upload through
 * DesignsService.checkNotCancelled and requires the four string fields to be non-null. It then
 * fills a single Document builder with a status of kind 2, a meta Timestamp holding a Caption of
 * the name, and the parent id, file id, MIME type and revision. The Document reply goes to the
 * callback through an ObserverBinding. The method descriptor is created once and shared through a
 * static field on GalleryDesignsGrpc.
 */
package unnamed;

final class CreateFileTask implements ImageTask {
    private final DesignsService service;
    private final UploadRequest upload;
    private final String fileId;
    private final String parentId;
    private final String name;
    private final String mimeType;
    private final int versionCode;

    /**
     * Builds and sends the request without blocking; the outcome reaches the callback later, not
     * through a return value.
     */
    @Override
    public final void execute(Callback callback) {
        // Runs before any message is built, so nothing is assembled or sent for an upload this
        // check rejects.
        DesignsService.checkNotCancelled(upload);
        // Each getClass call throws NullPointerException on a null field, so a missing argument
        // fails here before any builder is touched.
        fileId.getClass();
        parentId.getClass();
        name.getClass();
        mimeType.getClass();
        ApiContext stub = service.apiClient;
        MessageBuilder m = Document.DEFAULT_INSTANCE.newBuilder();
        MessageBuilder m2 = RawDetailValue.DEFAULT_INSTANCE.newBuilder();
        // Before each write to a builder's instance, a builder already marked built goes through
        // copyOnWrite and is marked unbuilt. The same guard repeats before every edit below.
        if (m2.isBuilt) {
            m2.copyOnWrite();
            m2.isBuilt = false;
        }
        ((RawDetailValue) m2.instance).kind = 2;
        if (m.isBuilt) {
            m.copyOnWrite();
            m.isBuilt = false;
        }
        Document document = (Document) m.instance;
        // The status is built and stored before m is edited again. The single builder m collects
        // status, meta and the ids into one request.
        RawDetailValue source = (RawDetailValue) m2.build();
        source.getClass();
        document.status = source;
        MessageBuilder m3 = Timestamp.DEFAULT_INSTANCE.newBuilder();
        MessageBuilder m4 = Caption.DEFAULT_INSTANCE.newBuilder();
        if (m4.isBuilt) {
            m4.copyOnWrite();
            m4.isBuilt = false;
        }
        Caption draftCaption = (Caption) m4.instance;
        name.getClass();
        draftCaption.text = name;
        if (m3.isBuilt) {
            m3.copyOnWrite();
            m3.isBuilt = false;
        }
        Timestamp draftTimestamp = (Timestamp) m3.instance;
        // The caption is built first and stored in the timestamp draft. The timestamp is then
        // built and set as the document's meta.
        Caption caption = (Caption) m4.build();
        caption.getClass();
        draftTimestamp.caption = caption;
        if (m.isBuilt) {
            m.copyOnWrite();
            m.isBuilt = false;
        }
        Document timedDocument = (Document) m.instance;
        Timestamp timestamp = (Timestamp) m3.build();
        timestamp.getClass();
        timedDocument.meta = timestamp;
        if (m.isBuilt) {
            m.copyOnWrite();
            m.isBuilt = false;
        }
        Document fileDocument = (Document) m.instance;
        parentId.getClass();
        fileDocument.parentId = parentId;
        fileId.getClass();
        fileDocument.fileId = fileId;
        mimeType.getClass();
        fileDocument.mimeType = mimeType;
        // versionCode is copied as the revision without a range check, so zero and negative values
        // pass through.
        fileDocument.revision = versionCode;
        Document request = (Document) m.build();
        ObserverBinding observer = new ObserverBinding<>(callback);
        Channel channel = stub.channel;
        MethodDescriptor method = GalleryDesignsGrpc.createFileMethod;
        // Lazily creates the shared CreateFile method descriptor.
        if (method == null) {
            // The field is read again inside the lock. Of two threads that both saw null, only the
            // first builds and publishes a descriptor; the second reuses it.
            synchronized (GalleryDesignsGrpc.class) {
                method = GalleryDesignsGrpc.createFileMethod;
                if (method == null) {
                    MethodDescriptorBuilder methodBuilder = MethodDescriptor.newBuilder();
                    methodBuilder.type = MethodType.UNARY;
                    methodBuilder.fullMethodName = MethodDescriptor.generateFullMethodName("google.internal.gallery.designs.v2.GalleryDesignsApi", "CreateFile");
                    methodBuilder.setSampledToLocalTracing();
                    methodBuilder.requestMarshaller = ProtoMarshallers.marshaller(Document.DEFAULT_INSTANCE);
                    methodBuilder.responseMarshaller = ProtoMarshallers.marshaller(Document.DEFAULT_INSTANCE);
                    method = methodBuilder.build();
                    GalleryDesignsGrpc.createFileMethod = method;
                }
            }
        }
        // Uses the stub's call options on its channel. Replies and errors both flow to the
        // callback through the observer.
        ApiCalls.asyncUnaryCall(channel.newCall(method, stub.callOptions), request, observer);
    }

    public CreateFileTask(DesignsService service, UploadRequest upload, String fileId, String parentId, String name, String mimeType, int versionCode) {
        this.service = service;
        this.upload = upload;
        this.fileId = fileId;
        this.parentId = parentId;
        this.name = name;
        this.mimeType = mimeType;
        this.versionCode = versionCode;
    }
}
