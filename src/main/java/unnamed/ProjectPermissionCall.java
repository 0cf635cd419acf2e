/*
 * Runs one of three calls on a project, chosen by the constructor that built the object and fixed
 * in kind. Kind 0 sends CheckPermissions with the project's name and gets a
 * CheckPermissionsResponse. Kind 1 sends VisitProject with the name and gets a FileList. Any other
 * kind sends the whole project as an UpdateProjectRequest through updateProject. Each branch wraps
 * the emitter in ObserverBinding so the response or error reaches it, and the first two build
 * their method descriptor once in a shared static field.
 */
package unnamed;

public final class ProjectPermissionCall implements kmi {
  /**
   * 0, 1 or 2, set only by the constructors; a(...) switches on it.
   */
  private final int kind;
  private final ProjectApiClient client;
  private final Project2 request;

  public ProjectPermissionCall(ProjectApiClient client, Project2 request) {
    this.kind = 0;
    this.client = client;
    this.request = request;
  }

  /**
   * The byte[] argument is never read and may be null. It only selects this constructor, which
   * sets kind 1.
   */
  public ProjectPermissionCall(ProjectApiClient client, Project2 request, byte[] kind) {
    this.kind = 1;
    this.client = client;
    this.request = request;
  }

  /**
   * As above, the char[] only selects this constructor. It gives kind 2, which a(...) handles in
   * its default branch.
   */
  public ProjectPermissionCall(ProjectApiClient client, Project2 request, char[] kind) {
    this.kind = 2;
    this.client = client;
    this.request = request;
  }

  @Override
  public final void a(kmh emitter) {
    switch (kind) {
      case 0: {
        ProjectApiClient client = this.client;
        Project2 request = this.request;
        // A null request throws NullPointerException here, before any builder is made. The same
        // check opens each of the three branches.
        request.getClass();
        ApiContext config = client.config;
        jbp builder = CheckPermissionsRequest.DEFAULT_INSTANCE.m();
        String name = request.name;
        // Copy on write if the builder has already been built.
        if (builder.c) {
          builder.i();
          builder.c = false;
        }
        CheckPermissionsRequest checkRequest = (CheckPermissionsRequest) builder.b;
        name.getClass();
        checkRequest.name = name;
        CheckPermissionsRequest builtRequest = (CheckPermissionsRequest) builder.o();
        ObserverBinding observer = new ObserverBinding<>(emitter);
        Channel channel = config.channel;
        // Lazily create the method descriptor.
        MethodDescriptor method = MaterialGalleryMethods.checkPermissionsMethod;
        if (method == null) {
          // The second read under the class lock means a descriptor set meanwhile by another
          // thread is used rather than built again.
          synchronized (MaterialGalleryMethods.class) {
            method = MaterialGalleryMethods.checkPermissionsMethod;
            if (method == null) {
              MethodDescriptorBuilder methodBuilder = MethodDescriptor.newBuilder();
              methodBuilder.type = MethodType.UNARY;
              methodBuilder.fullMethodName = MethodDescriptor.generateFullMethodName("google.ux.materialgallery.v1beta1.MaterialGallery", "CheckPermissions");
              methodBuilder.setSampledToLocalTracing();
              methodBuilder.requestMarshaller = ProtoUtils2.b(CheckPermissionsRequest.DEFAULT_INSTANCE);
              methodBuilder.responseMarshaller = ProtoUtils2.b(CheckPermissionsResponse.DEFAULT_INSTANCE);
              method = methodBuilder.build();
              MaterialGalleryMethods.checkPermissionsMethod = method;
            }
          }
        }
        // Each branch returns right after sending, so control never falls into the next case.
        ApiCalls.asyncUnaryCall(channel.newCall(method, config.callOptions), builtRequest, observer);
        return;
      }

      case 1: {
        ProjectApiClient client = this.client;
        Project2 request = this.request;
        request.getClass();
        ApiContext config = client.config;
        jbp builder = ProjectNameMessage.DEFAULT_INSTANCE.m();
        String name = request.name;
        if (builder.c) {
          builder.i();
          builder.c = false;
        }
        ProjectNameMessage visitRequest = (ProjectNameMessage) builder.b;
        name.getClass();
        visitRequest.name = name;
        ProjectNameMessage builtRequest = (ProjectNameMessage) builder.o();
        ObserverBinding observer = new ObserverBinding<>(emitter);
        Channel channel = config.channel;
        // Lazily create the method descriptor.
        MethodDescriptor method = MaterialGalleryMethods.visitProjectMethod;
        if (method == null) {
          synchronized (MaterialGalleryMethods.class) {
            method = MaterialGalleryMethods.visitProjectMethod;
            if (method == null) {
              MethodDescriptorBuilder methodBuilder = MethodDescriptor.newBuilder();
              methodBuilder.type = MethodType.UNARY;
              methodBuilder.fullMethodName = MethodDescriptor.generateFullMethodName("google.ux.materialgallery.v1beta1.MaterialGallery", "VisitProject");
              methodBuilder.setSampledToLocalTracing();
              methodBuilder.requestMarshaller = ProtoUtils2.b(ProjectNameMessage.DEFAULT_INSTANCE);
              methodBuilder.responseMarshaller = ProtoUtils2.b(FileList.DEFAULT_INSTANCE);
              method = methodBuilder.build();
              MaterialGalleryMethods.visitProjectMethod = method;
            }
          }
        }
        ApiCalls.asyncUnaryCall(channel.newCall(method, config.callOptions), builtRequest, observer);
        return;
      }

      default: {
        ProjectApiClient client = this.client;
        Project2 request = this.request;
        request.getClass();
        // This branch calls updateProject on client.config directly instead of creating a call on
        // a channel.
        MaterialGalleryStub stub = client.config;
        jbp builder = UpdateProjectRequest.DEFAULT_INSTANCE.m();
        if (builder.c) {
          builder.i();
          builder.c = false;
        }
        UpdateProjectRequest updateRequest = (UpdateProjectRequest) builder.b;
        request.getClass();
        // The update carries the request itself as its project, with updateMask set to the
        // project's name.
        updateRequest.project = request;
        String name = request.name;
        name.getClass();
        updateRequest.updateMask = name;
        stub.updateProject((UpdateProjectRequest) builder.o(), new ObserverBinding<>(emitter));
        return;
      }
    }
  }
}
