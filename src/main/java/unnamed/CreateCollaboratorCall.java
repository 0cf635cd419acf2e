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
    // All three values must be non-null; a null one fails here before any message is built.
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
    // The collaborator's email is carried in the title of a nested ProjectMetadata.
    jbp userBuilder = ProjectMetadata.DEFAULT_INSTANCE.m();
    if (userBuilder.c) {
      userBuilder.i();
      userBuilder.c = false;
    }
    ProjectMetadata user = (ProjectMetadata) userBuilder.b;
    collaboratorEmail.getClass();
    user.title = collaboratorEmail;
    if (builder.c) {
      builder.i();
      builder.c = false;
    }
    Collaborator2 withUser = (Collaborator2) builder.b;
    ProjectMetadata builtUser = (ProjectMetadata) userBuilder.o();
    builtUser.getClass();
    withUser.kind = builtUser;
    // kind is always 2 for a created collaborator.
    withUser.kindCase = 2;
    if (builder.c) {
      builder.i();
      builder.c = false;
    }
    ((Collaborator2) builder.b).permissionLevel = role.getNumber();
    // Each field write repeats the copy-on-write check so that it lands in a message not yet
    // handed out by o().
    if (builder.c) {
      builder.i();
      builder.c = false;
    }
    ((Collaborator2) builder.b).sendNotification = sendNotification;
    Collaborator2 request = (Collaborator2) builder.o();
    kls config = client.config;
    ObserverBinding observer = new ObserverBinding<>(emitter);
    jvo channel = config.a;
    // Lazily create the method descriptor.
    jyc method = MaterialGalleryMethods.createCollaboratorMethod;
    if (method == null) {
      synchronized (MaterialGalleryMethods.class) {
        method = MaterialGalleryMethods.createCollaboratorMethod;
        if (method == null) {
          jxz methodBuilder = jyc.c();
          methodBuilder.c = jyb.UNARY;
          methodBuilder.d = jyc.b("google.ux.materialgallery.v1beta1.MaterialGallery", "CreateCollaborator");
          methodBuilder.b();
          // Request and response are both Collaborator2, so the created collaborator is returned
          // in the same message type.
          methodBuilder.a = klo.b(Collaborator2.DEFAULT_INSTANCE);
          methodBuilder.b = klo.b(Collaborator2.DEFAULT_INSTANCE);
          method = methodBuilder.a();
          MaterialGalleryMethods.createCollaboratorMethod = method;
        }
      }
    }
    klz.a(channel.a(method, config.b), request, observer);
  }
}
