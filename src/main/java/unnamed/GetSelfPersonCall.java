/*
 * Builds the request, then sends it as an asynchronous unary call over the client's channel and
 * call options. Results and errors reach the callback through an ObserverBinding. The method
 * descriptor is created on first use and cached in GalleryMethods.getPersonMethod for every later
 * call.
 */
package unnamed;

/**
 * Fetches the signed-in user's own profile with a GetPerson call for the fixed name "people/me".
 * The response is parsed as a ProjectMetadata.
 */
final class GetSelfPersonCall implements ImageTask
{
    private final ProjectApiClient service;

    public GetSelfPersonCall(ProjectApiClient service)
        {
            this.service = service;
        }

    @Override
    public final void execute(Callback callback)
    {
        ProjectApiClient client = service;
        MessageBuilder builder = GetPersonRequest.DEFAULT_INSTANCE.newBuilder();
        // A set flag makes the builder copy its instance and clear the flag before the fixed name
        // is written into that instance.
        if (builder.mutable) {
            builder.copyOnWrite();
            builder.mutable = false;
        }

        ((GetPersonRequest)builder.instance).name = "people/me";
        GetPersonRequest request = (GetPersonRequest)builder.build();
        ApiContext context = client.config;
        ObserverBinding observer = new ObserverBinding<>(callback);
        Channel channel = context.channel;
        MethodDescriptor method = GalleryMethods.getPersonMethod;
        // Checked once without the lock and again inside it, so concurrent first calls build only
        // one descriptor and later calls take no lock.
        if (method == null) {
            synchronized(GalleryMethods.class) {
                method = GalleryMethods.getPersonMethod;
                if (method == null) {
                    MethodDescriptorBuilder methodBuilder = MethodDescriptor.newBuilder();
                    methodBuilder.type = MethodType.UNARY;
                    methodBuilder.fullMethodName = MethodDescriptor
                            .generateFullMethodName("google.ux.materialgallery.v1beta1.MaterialGallery", "GetPerson");
                    methodBuilder.setSampledToLocalTracing();
                    methodBuilder.requestMarshaller = ProtoUtils2
                            .marshaller(GetPersonRequest.DEFAULT_INSTANCE);
                    methodBuilder.responseMarshaller = ProtoUtils2.marshaller(ProjectMetadata.DEFAULT_INSTANCE);
                    method = methodBuilder.build();
                    GalleryMethods.getPersonMethod = method;
                }
            }
        }

        ApiCalls.asyncUnaryCall(channel.newCall(method, context.callOptions), request, observer);
    }
}
