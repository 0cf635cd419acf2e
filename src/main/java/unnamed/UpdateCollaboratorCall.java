/*
 * Changes a collaborator's permission level with one unary UpdateCollaborator call. a(...) merges
 * the given Collaborator2 into a new builder and sets its permissionLevel to the role's number. It
 * wraps the result in a ProjectUpdateEnvelope whose updateMask is the collaborator's projectId,
 * then sends it on the config channel. The returned Collaborator2 reaches the emitter. The method
 * descriptor is created once and stored in MaterialGalleryMethods for every later call.
 */
package unnamed;

public final class UpdateCollaboratorCall implements kmi {
  private final ProjectApiClient client;
  private final Collaborator2 project;
  private final PermissionLevel role;

  public UpdateCollaboratorCall(ProjectApiClient client, Collaborator2 project, PermissionLevel role) {
    this.client = client;
    this.project = project;
    this.role = role;
  }

  @Override
  public final void a(kmh emitter) {
    ProjectApiClient client = this.client;
    Collaborator2 project = this.project;
    PermissionLevel role = this.role;
    // A null collaborator or role throws NullPointerException here, before any builder exists.
    project.getClass();
    role.getClass();
    ApiContext config = client.config;
    // The envelope builder is made first but written only after the collaborator is built, since
    // its project field needs the finished message.
    jbp requestBuilder = ProjectUpdateEnvelope.DEFAULT_INSTANCE.m();
    // The role is written after mergeFrom(project), so the new role value is the one sent.
    jbp collaboratorBuilder = (jbp) project.F(5);
    collaboratorBuilder.mergeFrom(project);
    // Copy on write if the builder has already been built.
    if (collaboratorBuilder.c) {
      collaboratorBuilder.i();
      collaboratorBuilder.c = false;
    }
    Collaborator2 updated = (Collaborator2) collaboratorBuilder.b;
    updated.permissionLevel = role.getNumber();
    if (requestBuilder.c) {
      requestBuilder.i();
      requestBuilder.c = false;
    }
    ProjectUpdateEnvelope request = (ProjectUpdateEnvelope) requestBuilder.b;
    // Example: a collaborator at any level with role VIEWER yields the same fields with
    // permissionLevel set to VIEWER's number.
    Collaborator2 collaborator = (Collaborator2) collaboratorBuilder.o();
    collaborator.getClass();
    request.project = collaborator;
    String projectId = project.projectId;
    if (requestBuilder.c) {
      requestBuilder.i();
      requestBuilder.c = false;
    }
    ProjectUpdateEnvelope maskedRequest = (ProjectUpdateEnvelope) requestBuilder.b;
    projectId.getClass();
    // The mask holds the projectId read from the original collaborator, not from the updated copy.
    maskedRequest.updateMask = projectId;
    ProjectUpdateEnvelope builtRequest = (ProjectUpdateEnvelope) requestBuilder.o();
    ObserverBinding observer = new ObserverBinding<>(emitter);
    Channel channel = config.channel;
    // Lazily create the method descriptor.
    MethodDescriptor method = MaterialGalleryMethods.updateCollaboratorMethod;
    if (method == null) {
      synchronized (MaterialGalleryMethods.class) {
        // Re-read under the lock, so only the first thread to get here builds the descriptor.
        method = MaterialGalleryMethods.updateCollaboratorMethod;
        if (method == null) {
          MethodDescriptorBuilder methodBuilder = MethodDescriptor.newBuilder();
          methodBuilder.type = MethodType.UNARY;
          methodBuilder.fullMethodName = MethodDescriptor.generateFullMethodName("google.ux.materialgallery.v1beta1.MaterialGallery", "UpdateCollaborator");
          methodBuilder.setSampledToLocalTracing();
          methodBuilder.requestMarshaller = ProtoUtils2.b(ProjectUpdateEnvelope.DEFAULT_INSTANCE);
          methodBuilder.responseMarshaller = ProtoUtils2.b(Collaborator2.DEFAULT_INSTANCE);
          method = methodBuilder.build();
          MaterialGalleryMethods.updateCollaboratorMethod = method;
        }
      }
    }
    // The call goes out on config.channel with config.callOptions, and the result is delivered to the emitter
    // through ObserverBinding.
    ApiCalls.asyncUnaryCall(channel.newCall(method, config.callOptions), builtRequest, observer);
  }
}
