/*
 * Runs one of four unary calls on a project name, chosen by the constructor that built the task.
 * Kind 0 lists collaborators, kind 1 lists links, kind 2 deletes the project, and any other kind
 * gets the project. Each branch of execute builds its own request, fetches or lazily creates its
 * cached method descriptor in GalleryMethods, and fills the shared locals. The single send at the
 * end then starts an asynchronous call on the client's channel and hands results to the callback
 * through an ObserverBinding.
 */
package unnamed;

final class ProjectCall implements ImageTask
{
    /**
     * Only the constructors set this, to 0, 1, 2 or 3. execute switches on it, and 3 falls to the
     * default branch.
     */
    private final int kind;
    private final ProjectApiClient service;
    private final String projectName;

    public ProjectCall(ProjectApiClient service, String name)
        {
            kind = 0;
            this.service = service;
            projectName = name;
        }

    /**
     * The array argument is ignored; its type only selects this overload, which sets kind 1.
     */
    public ProjectCall(ProjectApiClient service, String name, byte[] unused)
        {
            kind = 1;
            this.service = service;
            projectName = name;
        }

    /**
     * Selected by passing a char array; sets kind 2, the DeleteProject branch.
     */
    public ProjectCall(ProjectApiClient service, String name, char[] unused)
    {
        kind = 2;
        this.service = service;
        projectName = name;
    }

    /**
     * Selected by passing a short array; sets kind 3, which execute handles in its default
     * GetProject branch.
     */
    public ProjectCall(ProjectApiClient service, String name, short[] unused)
    {
        kind = 3;
        this.service = service;
        projectName = name;
    }

    @Override
    public final void execute(Callback callback)
    {
        // Left unassigned here. Every case assigns observer, channel, context, method and request
        // before leaving the switch, which Java's definite-assignment rules require for the send
        // after it.
        ObserverBinding observer;
        Channel channel;
        ApiContext context;
        MethodDescriptor method;
        MethodDescriptorBuilder methodBuilder;
        Object request;
        switch (kind) {
            case 0: {
                ProjectApiClient client = service;
                String name = projectName;
                // A null name throws NullPointerException here, before any builder is created.
                name.getClass();
                MessageBuilder builder = ListCollaboratorsRequest.DEFAULT_INSTANCE
                        .newBuilder();
                // When the flag is set, the builder copies its instance and clears the flag, so
                // the writes below go to that copy.
                if (builder.mutable) {
                    builder.copyOnWrite();
                    builder.mutable = false;
                }

                ListCollaboratorsRequest instance = (ListCollaboratorsRequest)builder.instance;
                // Requests up to 100 collaborators in one page; no page token is set.
                instance.pageSize = 100;
                name.getClass();
                instance.name = name;
                ListCollaboratorsRequest listRequest = (ListCollaboratorsRequest)builder
                        .build();
                context = client.config;
                observer = new ObserverBinding<>(callback);
                channel = context.channel;
                method = GalleryMethods.listCollaboratorsMethod;
                // Double-checked creation: the read outside the lock avoids locking once the
                // descriptor exists, and the repeat inside the lock lets only one thread build and
                // store it.
                if (method == null) {
                    synchronized(GalleryMethods.class) {
                        method = GalleryMethods.listCollaboratorsMethod;
                        if (method == null) {
                            methodBuilder = MethodDescriptor.newBuilder();
                            methodBuilder.type = MethodType.UNARY;
                            methodBuilder.fullMethodName = MethodDescriptor
                                    .generateFullMethodName("google.ux.materialgallery.v1beta1.MaterialGallery", "ListCollaborators");
                            methodBuilder.setSampledToLocalTracing();
                            methodBuilder.requestMarshaller = ProtoUtils2
                                    .marshaller(ListCollaboratorsRequest.DEFAULT_INSTANCE);
                            methodBuilder.responseMarshaller = ProtoUtils2
                                    .marshaller(CollaboratorsList.DEFAULT_INSTANCE);
                            method = methodBuilder.build();
                            GalleryMethods.listCollaboratorsMethod = method;
                        }
                    }
                }

                request = listRequest;
                break;
            }
            case 1: {
                ProjectApiClient client = service;
                String name = projectName;
                name.getClass();
                MessageBuilder builder = ProjectQuery.DEFAULT_INSTANCE
                        .newBuilder();
                if (builder.mutable) {
                    builder.copyOnWrite();
                    builder.mutable = false;
                }

                ProjectQuery instance = (ProjectQuery)builder.instance;
                // Caps the links request at 100 results, with the project name as parent.
                instance.limit = 100;
                name.getClass();
                instance.parent = name;
                // Links are ordered by the value string of SortOrder.RANK.
                String order = SortOrder.RANK.value;
                // The first block already cleared the flag, so this check is false and orderBy
                // goes into the same instance that holds limit and parent. All three fields end up
                // in one message.
                if (builder.mutable) {
                    builder.copyOnWrite();
                    builder.mutable = false;
                }

                ProjectQuery orderedInstance = (ProjectQuery)builder.instance;
                order.getClass();
                orderedInstance.orderBy = order;
                ProjectQuery query = (ProjectQuery)builder.build();
                context = client.config;
                observer = new ObserverBinding<>(callback);
                channel = context.channel;
                method = GalleryMethods.listLinksMethod;
                if (method == null) {
                    synchronized(GalleryMethods.class) {
                        method = GalleryMethods.listLinksMethod;
                        if (method == null) {
                            methodBuilder = MethodDescriptor.newBuilder();
                            methodBuilder.type = MethodType.UNARY;
                            methodBuilder.fullMethodName = MethodDescriptor
                                    .generateFullMethodName("google.ux.materialgallery.v1beta1.MaterialGallery", "ListLinks");
                            methodBuilder.setSampledToLocalTracing();
                            // ListLinks sends a ProjectQuery and reads back a ProjectBatch.
                            methodBuilder.requestMarshaller = ProtoUtils2.marshaller(ProjectQuery.DEFAULT_INSTANCE);
                            methodBuilder.responseMarshaller = ProtoUtils2.marshaller(ProjectBatch.DEFAULT_INSTANCE);
                            method = methodBuilder.build();
                            GalleryMethods.listLinksMethod = method;
                        }
                    }
                }

                request = query;
                break;
            }
            case 2: {
                ProjectApiClient client = service;
                String name = projectName;
                name.getClass();
                MessageBuilder builder = DeleteProjectRequest.DEFAULT_INSTANCE
                        .newBuilder();
                if (builder.mutable) {
                    builder.copyOnWrite();
                    builder.mutable = false;
                }

                DeleteProjectRequest instance = (DeleteProjectRequest)builder.instance;
                name.getClass();
                instance.name = name;
                DeleteProjectRequest deleteRequest = (DeleteProjectRequest)builder.build();
                context = client.config;
                observer = new ObserverBinding<>(callback);
                channel = context.channel;
                method = GalleryMethods.deleteProjectMethod;
                if (method == null) {
                    synchronized(GalleryMethods.class) {
                        method = GalleryMethods.deleteProjectMethod;
                        if (method == null) {
                            methodBuilder = MethodDescriptor.newBuilder();
                            methodBuilder.type = MethodType.UNARY;
                            methodBuilder.fullMethodName = MethodDescriptor
                                    .generateFullMethodName("google.ux.materialgallery.v1beta1.MaterialGallery", "DeleteProject");
                            methodBuilder.setSampledToLocalTracing();
                            methodBuilder.requestMarshaller = ProtoUtils2.marshaller(DeleteProjectRequest.DEFAULT_INSTANCE);
                            // Delete responses are marshalled as FileList, the same type
                            // DeleteCollaboratorCall uses.
                            methodBuilder.responseMarshaller = ProtoUtils2.marshaller(FileList.DEFAULT_INSTANCE);
                            method = methodBuilder.build();
                            GalleryMethods.deleteProjectMethod = method;
                        }
                    }
                }

                request = deleteRequest;
                break;
            }
            default: {
                ProjectApiClient client = service;
                String name = projectName;
                name.getClass();
                MessageBuilder builder = GetProjectRequest.DEFAULT_INSTANCE
                        .newBuilder();
                if (builder.mutable) {
                    builder.copyOnWrite();
                    builder.mutable = false;
                }

                GetProjectRequest instance = (GetProjectRequest)builder.instance;
                name.getClass();
                instance.name = name;
                GetProjectRequest getRequest = (GetProjectRequest)builder.build();
                context = client.config;
                observer = new ObserverBinding<>(callback);
                channel = context.channel;
                method = GalleryMethods.getProjectMethod;
                if (method == null) {
                    synchronized(GalleryMethods.class) {
                        method = GalleryMethods.getProjectMethod;
                        if (method == null) {
                            methodBuilder = MethodDescriptor.newBuilder();
                            methodBuilder.type = MethodType.UNARY;
                            methodBuilder.fullMethodName = MethodDescriptor
                                    .generateFullMethodName("google.ux.materialgallery.v1beta1.MaterialGallery", "GetProject");
                            methodBuilder.setSampledToLocalTracing();
                            methodBuilder.requestMarshaller = ProtoUtils2.marshaller(GetProjectRequest.DEFAULT_INSTANCE);
                            // GetProject returns a Project2, the same message type
                            // SetOrganizationPermission sends.
                            methodBuilder.responseMarshaller = ProtoUtils2.marshaller(Project2.DEFAULT_INSTANCE);
                            method = methodBuilder.build();
                            GalleryMethods.getProjectMethod = method;
                        }
                    }
                }

                request = getRequest;
            }
        }

        // One send serves all four branches. Each branch pairs its request with its own
        // descriptor, so the request and marshaller types match.
        ApiCalls.asyncUnaryCall(channel.newCall(method, context.callOptions), request, observer);
    }
}
