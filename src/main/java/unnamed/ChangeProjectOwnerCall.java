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
    // Both request and metadata must be non-null; either one being null fails before anything is
    // sent.
    request.getClass();
    metadata.getClass();
    kls config = client.config;
    // The request message is an Image: src carries the project name and alt carries the owner
    // email. The descriptor below declares Image as the request type, so the two must stay in
    // step.
    jbp builder = Image.DEFAULT_INSTANCE.m();
    String name = request.name;
    // Copy on write if the builder has already been built.
    if (builder.c) {
      builder.i();
      builder.c = false;
    }
    Image ownerRequest = (Image) builder.b;
    name.getClass();
    ownerRequest.src = name;
    String ownerEmail = metadata.ownerEmail;
    ownerEmail.getClass();
    ownerRequest.alt = ownerEmail;
    Image builtRequest = (Image) builder.o();
    ObserverBinding observer = new ObserverBinding<>(emitter);
    jvo channel = config.a;
    // Lazily create the method descriptor.
    jyc method = MaterialGalleryMethods.changeProjectOwnerMethod;
    // This is double-checked under the class lock, so the descriptor is built once and shared.
    if (method == null) {
      synchronized (MaterialGalleryMethods.class) {
        method = MaterialGalleryMethods.changeProjectOwnerMethod;
        if (method == null) {
          jxz methodBuilder = jyc.c();
          methodBuilder.c = jyb.UNARY;
          methodBuilder.d = jyc.b("google.ux.materialgallery.v1beta1.MaterialGallery", "ChangeProjectOwner");
          methodBuilder.b();
          methodBuilder.a = klo.b(Image.DEFAULT_INSTANCE);
          methodBuilder.b = klo.b(ChangeProjectOwnerResponse.DEFAULT_INSTANCE);
          method = methodBuilder.a();
          MaterialGalleryMethods.changeProjectOwnerMethod = method;
        }
      }
    }
    klz.a(channel.a(method, config.b), builtRequest, observer);
  }
}
