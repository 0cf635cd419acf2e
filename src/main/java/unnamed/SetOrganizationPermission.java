/*
 * Sets a project's permission level by sending a Project2 that holds only the project's name and
 * the level's number. It goes through the CreateProject unary method, whose request and response
 * are both Project2. Only VIEWER and FORBIDDEN pass the argument check. The result reaches the
 * callback through an ObserverBinding, and the method descriptor is created once and shared
 * through GalleryMethods.
 */
package unnamed;

final class SetOrganizationPermission implements ImageTask
{
    private final ProjectApiClient service;
    private final String projectName;
    private final PermissionLevel permission;

    public SetOrganizationPermission(ProjectApiClient service, String projectName, PermissionLevel permission)
        {
            this.service = service;
            this.projectName = projectName;
            this.permission = permission;
        }

    @Override
    public final void execute(Callback callback)
    {
        ProjectApiClient client = service;
        String projectName = this.projectName;
        PermissionLevel perm = this.permission;
        // A null project name throws NullPointerException before the permission is checked.
        projectName.getClass();
        // Any other level, including null, fails this check before a request is built or sent.
        ActivityUtils
                .checkArgument(perm == PermissionLevel.VIEWER || perm == PermissionLevel.FORBIDDEN, "Organization permissions can only be set to \'viewer\' or \'forbidden\'");
        ApiContext context = client.config;
        MessageBuilder builder = Project2.DEFAULT_INSTANCE.newBuilder();
        if (builder.mutable) {
            builder.copyOnWrite();
            builder.mutable = false;
        }

        Project2 instance = (Project2)builder.instance;
        projectName.getClass();
        instance.name = projectName;
        // The request stores the enum's wire number, not the enum itself.
        instance.permissionLevel = perm.getNumber();
        Project2 project = (Project2)builder.build();
        ObserverBinding observer = new ObserverBinding<>(callback);
        Channel channel = context.channel;
        MethodDescriptor method = GalleryMethods.createProjectMethod;
        // Checked before and after taking the class lock, so only the first caller builds the
        // descriptor and later callers skip the lock.
        if (method == null) {
            synchronized(GalleryMethods.class) {
                method = GalleryMethods.createProjectMethod;
                if (method == null) {
                    MethodDescriptorBuilder methodBuilder = MethodDescriptor.newBuilder();
                    methodBuilder.type = MethodType.UNARY;
                    methodBuilder.fullMethodName = MethodDescriptor
                            .generateFullMethodName("google.ux.materialgallery.v1beta1.MaterialGallery", "CreateProject");
                    methodBuilder.setSampledToLocalTracing();
                    methodBuilder.requestMarshaller = ProtoUtils2.marshaller(Project2.DEFAULT_INSTANCE);
                    methodBuilder.responseMarshaller = ProtoUtils2.marshaller(Project2.DEFAULT_INSTANCE);
                    method = methodBuilder.build();
                    GalleryMethods.createProjectMethod = method;
                }
            }
        }

        ApiCalls
                .asyncUnaryCall(channel.newCall(method, context.callOptions), project, observer);
    }
}
