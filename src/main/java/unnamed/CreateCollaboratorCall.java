/*
 * Builds and sends one unary CreateCollaborator call. a(...) assembles a Collaborator2 from the
 * project id, a nested ProjectMetadata carrying the collaborator's email, the role's number and
 * the notification flag. It sends this on the client's config channel, and the returned
 * Collaborator2 reaches the emitter through ObserverBinding. Every write to builder.b is preceded
 * by the built-flag check, so a new or moved write needs that check in front of it.
 */
package unnamed;

final class CreateCollaboratorCall implements kmi {
  private final ProjectApiClient client;
  private final String projectId;
  private final String collaboratorEmail;
  private final PermissionLevel role;
  private final boolean sendNotification;

  public CreateCollaboratorCall(ProjectApiClient client, String projectId, String collaboratorEmail, PermissionLevel role, boolean sendNotification) {
    this.client = client;
    this.projectId = projectId;
    this.collaboratorEmail = collaboratorEmail;
    this.role = role;
    this.sendNotification = sendNotification;
  }

  @Override
  public final void a(kmh emitter) {
    ProjectApiClient client = this.client;
    String projectId = this.projectId;
    String collaboratorEmail = this.collaboratorEmail;
    PermissionLevel role = this.role;
    boolean sendNotification = this.sendNotification;
    // A null projectId, email or role throws NullPointerException here. sendNotification is a
    // primitive and needs no check.
    projectId.getClass();
    collaboratorEmail.getClass();
    role.getClass();
    jbp builder = Collaborator2.DEFAULT_INSTANCE.m();
    // Copy on write if the builder has already been built.
    if (builder.c) {
      builder.i();
      builder.c = false;
    }
    Collaborator2 collaborator = (Collaborator2) builder.b;
    projectId.getClass();
    collaborator.projectId = projectId;
    jbp userBuilder = ProjectMetadata.DEFAULT_INSTANCE.m();
    if (userBuilder.c) {
      userBuilder.i();
      userBuilder.c = false;
    }
    ProjectMetadata user = (ProjectMetadata) userBuilder.b;
    collaboratorEmail.getClass();
    // The collaborator's email is stored in the title field of the nested ProjectMetadata.
    user.title = collaboratorEmail;
    if (builder.c) {
      builder.i();
      builder.c = false;
    }
    Collaborator2 withUser = (Collaborator2) builder.b;
    ProjectMetadata builtUser = (ProjectMetadata) userBuilder.o();
    builtUser.getClass();
    // kind and kindCase are written together, with kindCase 2 going with the ProjectMetadata just
    // built. Changing one without the other leaves them out of step.
    withUser.kind = builtUser;
    withUser.kindCase = 2;
    if (builder.c) {
      builder.i();
      builder.c = false;
    }
    ((Collaborator2) builder.b).permissionLevel = role.getNumber();
    if (builder.c) {
      builder.i();
      builder.c = false;
    }
    ((Collaborator2) builder.b).sendNotification = sendNotification;
    Collaborator2 request = (Collaborator2) builder.o();
    ApiContext config = client.config;
    ObserverBinding observer = new ObserverBinding<>(emitter);
    Channel channel = config.channel;
    // Lazily create the method descriptor.
    MethodDescriptor method = MaterialGalleryMethods.createCollaboratorMethod;
    if (method == null) {
      synchronized (MaterialGalleryMethods.class) {
        method = MaterialGalleryMethods.createCollaboratorMethod;
        if (method == null) {
          MethodDescriptorBuilder methodBuilder = MethodDescriptor.newBuilder();
          methodBuilder.type = MethodType.UNARY;
          methodBuilder.fullMethodName = MethodDescriptor.generateFullMethodName("google.ux.materialgallery.v1beta1.MaterialGallery", "CreateCollaborator");
          methodBuilder.setSampledToLocalTracing();
          methodBuilder.requestMarshaller = ProtoUtils2.b(Collaborator2.DEFAULT_INSTANCE);
          methodBuilder.responseMarshaller = ProtoUtils2.b(Collaborator2.DEFAULT_INSTANCE);
          method = methodBuilder.build();
          MaterialGalleryMethods.createCollaboratorMethod = method;
        }
      }
    }
    // Request and response both use Collaborator2, so the emitter receives a Collaborator2.
    ApiCalls.asyncUnaryCall(channel.newCall(method, config.callOptions), request, observer);
  }
}
