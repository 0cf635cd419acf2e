/*
 * Builds a DeleteCollaboratorRequest that carries the collaborator's name. It sends the request as
 * an asynchronous unary call on the client's channel with the client's call options. The FileList
 * response or the failure reaches the callback through an ObserverBinding. The method descriptor
 * is built at most once and then shared through GalleryMethods.
 */
package unnamed;

public final class DeleteCollaboratorCall implements ImageTask
{
    private final ProjectApiClient service;
    private final Collaborator2 request;

    public DeleteCollaboratorCall(ProjectApiClient service, Collaborator2 request)
        {
            this.service = service;
            this.request = request;
        }

    @Override
    public final void execute(Callback callback)
    {
        ProjectApiClient client = service;
        Collaborator2 collaborator = request;
        MessageBuilder builder = DeleteCollaboratorRequest.DEFAULT_INSTANCE
                .newBuilder();
        String name = collaborator.name;
        // When the flag is set, the builder copies its instance before the write and clears the
        // flag, so at most one copy is made before the name is stored.
        if (builder.mutable) {
            builder.copyOnWrite();
            builder.mutable = false;
        }

        DeleteCollaboratorRequest instance = (DeleteCollaboratorRequest)builder.instance;
        // A null name throws NullPointerException here, before the request is built.
        name.getClass();
        instance.name = name;
        DeleteCollaboratorRequest deleteRequest = (DeleteCollaboratorRequest)builder.build();
        ApiContext context = client.config;
        ObserverBinding observer = new ObserverBinding<>(callback);
        Channel channel = context.channel;
        MethodDescriptor method = GalleryMethods.deleteCollaboratorMethod;
        // Double-checked creation: the first read skips the lock once the descriptor exists, and
        // the second read inside the lock keeps two threads from each building and storing one.
        if (method == null) {
            synchronized(GalleryMethods.class) {
                method = GalleryMethods.deleteCollaboratorMethod;
                if (method == null) {
                    MethodDescriptorBuilder methodBuilder = MethodDescriptor.newBuilder();
                    methodBuilder.type = MethodType.UNARY;
                    methodBuilder.fullMethodName = MethodDescriptor
                            .generateFullMethodName("google.ux.materialgallery.v1beta1.MaterialGallery", "DeleteCollaborator");
                    methodBuilder.setSampledToLocalTracing();
                    methodBuilder.requestMarshaller = ProtoUtils2.marshaller(DeleteCollaboratorRequest.DEFAULT_INSTANCE);
                    methodBuilder.responseMarshaller = ProtoUtils2.marshaller(FileList.DEFAULT_INSTANCE);
                    method = methodBuilder.build();
                    GalleryMethods.deleteCollaboratorMethod = method;
                }
            }
        }

        ApiCalls
                .asyncUnaryCall(channel.newCall(method, context.callOptions), deleteRequest, observer);
    }
}
