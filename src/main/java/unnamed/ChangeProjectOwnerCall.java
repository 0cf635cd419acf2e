/*
 * Sends one unary ChangeProjectOwner call. When a(...) runs, it puts the project's name and the
 * metadata's ownerEmail into an Image request, wraps the emitter in an ObserverBinding, and issues
 * the call on the client's config channel with its call options. The response type is
 * EmptyResponse, so the emitter learns only whether the change finished or failed. The method
 * descriptor is built once and kept in a static field of MaterialGalleryMethods that later calls
 * reuse.
 */
package unnamed;

public final class ChangeProjectOwnerCall implements kmi {
  private final ProjectApiClient client;
  private final Project2 request;
  private final ProjectMetadata metadata;

  public ChangeProjectOwnerCall(ProjectApiClient client, Project2 request, ProjectMetadata metadata) {
    this.client = client;
    this.request = request;
    this.metadata = metadata;
  }

  @Override
  public final void a(kmh emitter) {
    ProjectApiClient client = this.client;
    Project2 request = this.request;
    ProjectMetadata metadata = this.metadata;
    // Both getClass() calls are null checks: a null request or metadata throws
    // NullPointerException here, before any builder is made.
    request.getClass();
    metadata.getClass();
    ApiContext config = client.config;
    jbp builder = Image.DEFAULT_INSTANCE.m();
    String name = request.name;
    // Copy on write if the builder has already been built.
    if (builder.c) {
      builder.i();
      builder.c = false;
    }
    Image ownerRequest = (Image) builder.b;
    name.getClass();
    // The name goes to field a and the email to field b. A null name or email fails its getClass()
    // check just before its write.
    ownerRequest.a = name;
    String ownerEmail = metadata.ownerEmail;
    ownerEmail.getClass();
    ownerRequest.b = ownerEmail;
    Image builtRequest = (Image) builder.o();
    ObserverBinding observer = new ObserverBinding<>(emitter);
    Channel channel = config.channel;
    // Lazily create the method descriptor.
    MethodDescriptor method = MaterialGalleryMethods.changeProjectOwnerMethod;
    if (method == null) {
      synchronized (MaterialGalleryMethods.class) {
        method = MaterialGalleryMethods.changeProjectOwnerMethod;
        if (method == null) {
          MethodDescriptorBuilder methodBuilder = MethodDescriptor.newBuilder();
          methodBuilder.type = MethodType.UNARY;
          methodBuilder.fullMethodName = MethodDescriptor.generateFullMethodName("google.ux.materialgallery.v1beta1.MaterialGallery", "ChangeProjectOwner");
          methodBuilder.setSampledToLocalTracing();
          methodBuilder.requestMarshaller = ProtoUtils2.b(Image.DEFAULT_INSTANCE);
          methodBuilder.responseMarshaller = ProtoUtils2.b(EmptyResponse.DEFAULT_INSTANCE);
          method = methodBuilder.build();
          MaterialGalleryMethods.changeProjectOwnerMethod = method;
        }
      }
    }
    ApiCalls.asyncUnaryCall(channel.newCall(method, config.callOptions), builtRequest, observer);
  }
}
