/*
 * Wraps one string argument and a service holder into a task whose execute() sends exactly one
 * unary RPC and reports the outcome to the given Callback. The constructor overload chosen fixes
 * callType, and execute switches on it. Each branch builds one request message around the
 * argument, looks up or lazily creates that RPC's shared method descriptor, and starts the call
 * asynchronously. Designs calls run on the service's apiClient context, comment calls on store and
 * the project petition on settings. execute returns as soon as the call is started; the response
 * or error reaches the observer through an ObserverBinding, and descriptors live in static fields
 * shared by every instance.
 */
package unnamed;

public final class GalleryApiCall implements ImageTask {
  // Which RPC execute() issues; chosen by the constructor overload.
  private final int callType;
  /**
   * Supplies the channel and call options for each branch: apiClient, store or settings, depending
   * on which API the chosen RPC belongs to.
   */
  private final DesignsService service;
  /**
   * The single value placed into each request (a name, id, title, label or text); twelve of the
   * sixteen branches null-check it with getClass() before building.
   */
  private final String argument;

  @Override
  public final void execute(Callback observer) {
    switch (this.callType) {
      case 0: {
        DesignsService service = this.service;
        String name = this.argument;
        // getClass() on the argument throws NullPointerException for a null value before any
        // message or call is created; the second getClass() just before the field assignment
        // repeats the same check.
        name.getClass();
        MessageBuilder builder = TokenMessage.DEFAULT_INSTANCE.createBuilder();
        // A builder whose message was already handed out by build() must copy it before mutating,
        // otherwise setting a field would change a message already returned; clearing the flag
        // afterwards lets later setters write directly.
        if (builder.isBuilt) {
          builder.copyOnWrite();
          builder.isBuilt = false;
        }
        // Fields are written straight onto the builder's working instance, which build() then
        // returns as the request.
        TokenMessage message = (TokenMessage) builder.instance;
        name.getClass();
        message.value = name;
        TokenMessage request = (TokenMessage) builder.build();
        // Like every designs-API branch, GetCollection takes both channel and call options from
        // the apiClient context.
        ApiContext apiContext = service.apiClient;
        ObserverBinding observerBinding = new ObserverBinding(observer);
        Channel channel = apiContext.channel;
        // Double-checked creation of the shared descriptor: the unlocked read skips locking once
        // it exists, and the re-read under the class lock stops two threads that both saw null
        // from building and publishing two descriptors.
        MethodDescriptor descriptor = MethodDescriptors.getCollectionMethod;
        if (descriptor == null) {
          synchronized (MethodDescriptors.class) {
            descriptor = MethodDescriptors.getCollectionMethod;
            if (descriptor == null) {
              MethodDescriptorBuilder methodBuilder = MethodDescriptor.newBuilder();
              // UNARY means one request message in and one response message out, which is what
              // asyncUnaryCall below expects.
              methodBuilder.type = MethodType.UNARY;
              // The full name joins service and method with a slash, giving the service name
              // followed by "/GetCollection"; it has to match the server's method name exactly for
              // the call to be routed.
              methodBuilder.fullMethodName = MethodDescriptor
                  .generateFullMethodName("google.internal.gallery.designs.v2.GalleryDesignsApi", "GetCollection");
              methodBuilder.setSampledToLocalTracing();
              // The marshallers use the default instances as prototypes, so the response
              // marshaller decides the message type the observer receives, a Node for this call.
              methodBuilder.requestMarshaller = ProtoUtils2.marshaller(TokenMessage.DEFAULT_INSTANCE);
              methodBuilder.responseMarshaller = ProtoUtils2.marshaller(Node.DEFAULT_INSTANCE);
              descriptor = methodBuilder.build();
              MethodDescriptors.getCollectionMethod = descriptor;
            }
          }
        }
        // newCall pairs the descriptor with the context's call options; asyncUnaryCall sends the
        // request and returns without blocking, and the binding passes the reply or error on to
        // the observer.
        ApiCalls.asyncUnaryCall(channel.newCall(descriptor, apiContext.callOptions), request, observerBinding);
        return;
      }
      // DeleteCollection: the argument goes into the request's name field, and the reply is parsed
      // as a Node, the same type GetCollection returns.
      case 1: {
        DesignsService service = this.service;
        String name = this.argument;
        name.getClass();
        MessageBuilder builder = DeleteCollectionRequest.DEFAULT_INSTANCE.createBuilder();
        if (builder.isBuilt) {
          builder.copyOnWrite();
          builder.isBuilt = false;
        }
        DeleteCollectionRequest message = (DeleteCollectionRequest) builder.instance;
        name.getClass();
        message.name = name;
        DeleteCollectionRequest request = (DeleteCollectionRequest) builder.build();
        ApiContext apiContext = service.apiClient;
        ObserverBinding observerBinding = new ObserverBinding(observer);
        Channel channel = apiContext.channel;
        // Same lazy, lock-guarded pattern, but cached in its own static field, so each RPC's
        // descriptor is built once and then reused by all instances.
        MethodDescriptor descriptor = MethodDescriptors.deleteCollectionMethod;
        if (descriptor == null) {
          synchronized (MethodDescriptors.class) {
            descriptor = MethodDescriptors.deleteCollectionMethod;
            if (descriptor == null) {
              MethodDescriptorBuilder methodBuilder = MethodDescriptor.newBuilder();
              methodBuilder.type = MethodType.UNARY;
              methodBuilder.fullMethodName = MethodDescriptor.generateFullMethodName("google.internal.gallery.designs.v2.GalleryDesignsApi", "DeleteCollection");
              methodBuilder.setSampledToLocalTracing();
              methodBuilder.requestMarshaller = ProtoUtils2.marshaller(DeleteCollectionRequest.DEFAULT_INSTANCE);
              methodBuilder.responseMarshaller = ProtoUtils2.marshaller(Node.DEFAULT_INSTANCE);
              descriptor = methodBuilder.build();
              MethodDescriptors.deleteCollectionMethod = descriptor;
            }
          }
        }
        ApiCalls.asyncUnaryCall(channel.newCall(descriptor, apiContext.callOptions), request, observerBinding);
        return;
      }
      // GetVersion: the argument becomes the NameMessage value; unlike the collection calls, the
      // reply is parsed as a RawIteration.
      case 2: {
        DesignsService service = this.service;
        String name = this.argument;
        name.getClass();
        MessageBuilder builder = NameMessage.DEFAULT_INSTANCE.createBuilder();
        if (builder.isBuilt) {
          builder.copyOnWrite();
          builder.isBuilt = false;
        }
        NameMessage message = (NameMessage) builder.instance;
        name.getClass();
        message.value = name;
        NameMessage request = (NameMessage) builder.build();
        ApiContext apiContext = service.apiClient;
        ObserverBinding observerBinding = new ObserverBinding(observer);
        Channel channel = apiContext.channel;
        MethodDescriptor descriptor = MethodDescriptors.getVersionMethod;
        if (descriptor == null) {
          synchronized (MethodDescriptors.class) {
            descriptor = MethodDescriptors.getVersionMethod;
            if (descriptor == null) {
              MethodDescriptorBuilder methodBuilder = MethodDescriptor.newBuilder();
              methodBuilder.type = MethodType.UNARY;
              methodBuilder.fullMethodName = MethodDescriptor.generateFullMethodName("google.internal.gallery.designs.v2.GalleryDesignsApi", "GetVersion");
              methodBuilder.setSampledToLocalTracing();
              methodBuilder.requestMarshaller = ProtoUtils2.marshaller(NameMessage.DEFAULT_INSTANCE);
              methodBuilder.responseMarshaller = ProtoUtils2.marshaller(RawIteration.DEFAULT_INSTANCE);
              descriptor = methodBuilder.build();
              MethodDescriptors.getVersionMethod = descriptor;
            }
          }
        }
        ApiCalls.asyncUnaryCall(channel.newCall(descriptor, apiContext.callOptions), request, observerBinding);
        return;
      }
      // GetFile with only fileId set; every other request field keeps its default, which is what
      // separates this branch from the version-3 GetFile in branch 14.
      case 3: {
        DesignsService service = this.service;
        String name = this.argument;
        name.getClass();
        MessageBuilder builder = GetFileRequest.DEFAULT_INSTANCE.createBuilder();
        if (builder.isBuilt) {
          builder.copyOnWrite();
          builder.isBuilt = false;
        }
        GetFileRequest message = (GetFileRequest) builder.instance;
        name.getClass();
        message.fileId = name;
        GetFileRequest request = (GetFileRequest) builder.build();
        // This branch hands the request to the stub's getFile rather than building a descriptor
        // here, so the descriptor and channel choice are made inside that stub.
        service.apiClient.getFile(request, new ObserverBinding(observer));
        return;
      }
      // ListComments is sent on the store context rather than apiClient because it targets the
      // comments API.
      case 4: {
        DesignsService service = this.service;
        String name = this.argument;
        name.getClass();
        MessageBuilder builder = ListCommentsRequest.DEFAULT_INSTANCE.createBuilder();
        if (builder.isBuilt) {
          builder.copyOnWrite();
          builder.isBuilt = false;
        }
        ListCommentsRequest message = (ListCommentsRequest) builder.instance;
        name.getClass();
        message.name = name;
        // Asks for up to 1000 comments in one request; no page token is set, so only the first
        // page is requested.
        message.pageSize = 1000;
        ListCommentsRequest request = (ListCommentsRequest) builder.build();
        ApiContext store = service.store;
        ObserverBinding observerBinding = new ObserverBinding(observer);
        Channel channel = store.channel;
        // Comment-API descriptors are cached on ProtoEnums and locked on that class, separately
        // from the designs descriptors cached on MethodDescriptors.
        MethodDescriptor descriptor = ProtoEnums.listCommentsMethod;
        if (descriptor == null) {
          synchronized (ProtoEnums.class) {
            descriptor = ProtoEnums.listCommentsMethod;
            if (descriptor == null) {
              MethodDescriptorBuilder methodBuilder = MethodDescriptor.newBuilder();
              methodBuilder.type = MethodType.UNARY;
              methodBuilder.fullMethodName = MethodDescriptor.generateFullMethodName("google.internal.gallery.comments.v2.GalleryCommentsApi", "ListComments");
              methodBuilder.setSampledToLocalTracing();
              methodBuilder.requestMarshaller = ProtoUtils2.marshaller(ListCommentsRequest.DEFAULT_INSTANCE);
              methodBuilder.responseMarshaller = ProtoUtils2.marshaller(ListCommentsResponse.DEFAULT_INSTANCE);
              descriptor = methodBuilder.build();
              ProtoEnums.listCommentsMethod = descriptor;
            }
          }
        }
        ApiCalls.asyncUnaryCall(channel.newCall(descriptor, store.callOptions), request, observerBinding);
        return;
      }
      // ListReplies for the argument's name, with the same 1000-item page size and also on the
      // store context.
      case 5: {
        DesignsService service = this.service;
        String name = this.argument;
        // store is read before the request is built here, unlike the ListComments branch; the
        // order does not change the request or the call.
        ApiContext store = service.store;
        MessageBuilder builder = ListRepliesRequest.DEFAULT_INSTANCE.createBuilder();
        if (builder.isBuilt) {
          builder.copyOnWrite();
          builder.isBuilt = false;
        }
        ListRepliesRequest message = (ListRepliesRequest) builder.instance;
        name.getClass();
        message.name = name;
        message.pageSize = 1000;
        ListRepliesRequest request = (ListRepliesRequest) builder.build();
        ObserverBinding observerBinding = new ObserverBinding(observer);
        Channel channel = store.channel;
        MethodDescriptor descriptor = ProtoEnums.listRepliesMethod;
        if (descriptor == null) {
          synchronized (ProtoEnums.class) {
            descriptor = ProtoEnums.listRepliesMethod;
            if (descriptor == null) {
              MethodDescriptorBuilder methodBuilder = MethodDescriptor.newBuilder();
              methodBuilder.type = MethodType.UNARY;
              methodBuilder.fullMethodName = MethodDescriptor.generateFullMethodName("google.internal.gallery.comments.v2.GalleryCommentsApi", "ListReplies");
              methodBuilder.setSampledToLocalTracing();
              methodBuilder.requestMarshaller = ProtoUtils2.marshaller(ListRepliesRequest.DEFAULT_INSTANCE);
              methodBuilder.responseMarshaller = ProtoUtils2.marshaller(ListRepliesResponse.DEFAULT_INSTANCE);
              descriptor = methodBuilder.build();
              ProtoEnums.listRepliesMethod = descriptor;
            }
          }
        }
        ApiCalls.asyncUnaryCall(channel.newCall(descriptor, store.callOptions), request, observerBinding);
        return;
      }
      // DeleteComment: the argument is assigned without a getClass() check, so a null value is not
      // rejected before the message is built; the reply is parsed as a FileList.
      case 6: {
        DesignsService service = this.service;
        String name = this.argument;
        ApiContext store = service.store;
        MessageBuilder builder = DeleteCommentRequest.DEFAULT_INSTANCE.createBuilder();
        if (builder.isBuilt) {
          builder.copyOnWrite();
          builder.isBuilt = false;
        }
        ((DeleteCommentRequest) builder.instance).name = name;
        DeleteCommentRequest request = (DeleteCommentRequest) builder.build();
        ObserverBinding observerBinding = new ObserverBinding(observer);
        Channel channel = store.channel;
        MethodDescriptor descriptor = ProtoEnums.deleteCommentMethod;
        if (descriptor == null) {
          synchronized (ProtoEnums.class) {
            descriptor = ProtoEnums.deleteCommentMethod;
            if (descriptor == null) {
              MethodDescriptorBuilder methodBuilder = MethodDescriptor.newBuilder();
              methodBuilder.type = MethodType.UNARY;
              methodBuilder.fullMethodName = MethodDescriptor.generateFullMethodName("google.internal.gallery.comments.v2.GalleryCommentsApi", "DeleteComment");
              methodBuilder.setSampledToLocalTracing();
              methodBuilder.requestMarshaller = ProtoUtils2.marshaller(DeleteCommentRequest.DEFAULT_INSTANCE);
              methodBuilder.responseMarshaller = ProtoUtils2.marshaller(FileList.DEFAULT_INSTANCE);
              descriptor = methodBuilder.build();
              ProtoEnums.deleteCommentMethod = descriptor;
            }
          }
        }
        ApiCalls.asyncUnaryCall(channel.newCall(descriptor, store.callOptions), request, observerBinding);
        return;
      }
      // ResolveComment and ReopenComment in the next branch differ only in request type and method
      // name; both null-check the argument and both reply with a ReplyEnvelope.
      case 7: {
        DesignsService service = this.service;
        String name = this.argument;
        name.getClass();
        ApiContext store = service.store;
        MessageBuilder builder = ResolveCommentRequest.DEFAULT_INSTANCE.createBuilder();
        if (builder.isBuilt) {
          builder.copyOnWrite();
          builder.isBuilt = false;
        }
        ResolveCommentRequest message = (ResolveCommentRequest) builder.instance;
        name.getClass();
        message.name = name;
        ResolveCommentRequest request = (ResolveCommentRequest) builder.build();
        ObserverBinding observerBinding = new ObserverBinding(observer);
        Channel channel = store.channel;
        MethodDescriptor descriptor = ProtoEnums.resolveCommentMethod;
        if (descriptor == null) {
          synchronized (ProtoEnums.class) {
            descriptor = ProtoEnums.resolveCommentMethod;
            if (descriptor == null) {
              MethodDescriptorBuilder methodBuilder = MethodDescriptor.newBuilder();
              methodBuilder.type = MethodType.UNARY;
              methodBuilder.fullMethodName = MethodDescriptor.generateFullMethodName("google.internal.gallery.comments.v2.GalleryCommentsApi", "ResolveComment");
              methodBuilder.setSampledToLocalTracing();
              methodBuilder.requestMarshaller = ProtoUtils2.marshaller(ResolveCommentRequest.DEFAULT_INSTANCE);
              methodBuilder.responseMarshaller = ProtoUtils2.marshaller(ReplyEnvelope.DEFAULT_INSTANCE);
              descriptor = methodBuilder.build();
              ProtoEnums.resolveCommentMethod = descriptor;
            }
          }
        }
        ApiCalls.asyncUnaryCall(channel.newCall(descriptor, store.callOptions), request, observerBinding);
        return;
      }
      case 8: {
        DesignsService service = this.service;
        String name = this.argument;
        name.getClass();
        ApiContext store = service.store;
        MessageBuilder builder = ReopenCommentRequest.DEFAULT_INSTANCE.createBuilder();
        if (builder.isBuilt) {
          builder.copyOnWrite();
          builder.isBuilt = false;
        }
        ReopenCommentRequest message = (ReopenCommentRequest) builder.instance;
        name.getClass();
        message.name = name;
        ReopenCommentRequest request = (ReopenCommentRequest) builder.build();
        ObserverBinding observerBinding = new ObserverBinding(observer);
        Channel channel = store.channel;
        MethodDescriptor descriptor = ProtoEnums.reopenCommentMethod;
        if (descriptor == null) {
          synchronized (ProtoEnums.class) {
            descriptor = ProtoEnums.reopenCommentMethod;
            if (descriptor == null) {
              MethodDescriptorBuilder methodBuilder = MethodDescriptor.newBuilder();
              methodBuilder.type = MethodType.UNARY;
              methodBuilder.fullMethodName = MethodDescriptor.generateFullMethodName("google.internal.gallery.comments.v2.GalleryCommentsApi", "ReopenComment");
              methodBuilder.setSampledToLocalTracing();
              methodBuilder.requestMarshaller = ProtoUtils2.marshaller(ReopenCommentRequest.DEFAULT_INSTANCE);
              methodBuilder.responseMarshaller = ProtoUtils2.marshaller(ReplyEnvelope.DEFAULT_INSTANCE);
              descriptor = methodBuilder.build();
              ProtoEnums.reopenCommentMethod = descriptor;
            }
          }
        }
        ApiCalls.asyncUnaryCall(channel.newCall(descriptor, store.callOptions), request, observerBinding);
        return;
      }
      // DeleteReply mirrors DeleteComment: the argument is assigned without a null check and the
      // reply is a FileList.
      case 9: {
        DesignsService service = this.service;
        String name = this.argument;
        ApiContext store = service.store;
        MessageBuilder builder = DeleteReplyRequest.DEFAULT_INSTANCE.createBuilder();
        if (builder.isBuilt) {
          builder.copyOnWrite();
          builder.isBuilt = false;
        }
        ((DeleteReplyRequest) builder.instance).name = name;
        DeleteReplyRequest request = (DeleteReplyRequest) builder.build();
        ObserverBinding observerBinding = new ObserverBinding(observer);
        Channel channel = store.channel;
        MethodDescriptor descriptor = ProtoEnums.deleteReplyMethod;
        if (descriptor == null) {
          synchronized (ProtoEnums.class) {
            descriptor = ProtoEnums.deleteReplyMethod;
            if (descriptor == null) {
              MethodDescriptorBuilder methodBuilder = MethodDescriptor.newBuilder();
              methodBuilder.type = MethodType.UNARY;
              methodBuilder.fullMethodName = MethodDescriptor.generateFullMethodName("google.internal.gallery.comments.v2.GalleryCommentsApi", "DeleteReply");
              methodBuilder.setSampledToLocalTracing();
              methodBuilder.requestMarshaller = ProtoUtils2.marshaller(DeleteReplyRequest.DEFAULT_INSTANCE);
              methodBuilder.responseMarshaller = ProtoUtils2.marshaller(FileList.DEFAULT_INSTANCE);
              descriptor = methodBuilder.build();
              ProtoEnums.deleteReplyMethod = descriptor;
            }
          }
        }
        ApiCalls.asyncUnaryCall(channel.newCall(descriptor, store.callOptions), request, observerBinding);
        return;
      }
      // CreateResourceAccessPetition on the settings context: the argument is wrapped twice, first
      // as the value of a Tag2, then that built Tag2 becomes the holder's preview.
      case 10: {
        DesignsService service = this.service;
        String name = this.argument;
        name.getClass();
        ApiContext settings = service.settings;
        MessageBuilder holderBuilder = PreviewHolder.DEFAULT_INSTANCE.createBuilder();
        MessageBuilder tagBuilder = Tag2.DEFAULT_INSTANCE.createBuilder();
        if (tagBuilder.isBuilt) {
          tagBuilder.copyOnWrite();
          tagBuilder.isBuilt = false;
        }
        Tag2 tag = (Tag2) tagBuilder.instance;
        name.getClass();
        tag.value = name;
        if (holderBuilder.isBuilt) {
          holderBuilder.copyOnWrite();
          holderBuilder.isBuilt = false;
        }
        PreviewHolder holder = (PreviewHolder) holderBuilder.instance;
        // The Tag2 is built before the holder is filled, so the holder stores a finished message;
        // its getClass() call throws NullPointerException rather than storing a null preview.
        Tag2 builtTag = (Tag2) tagBuilder.build();
        builtTag.getClass();
        holder.preview = builtTag;
        PreviewHolder request = (PreviewHolder) holderBuilder.build();
        ObserverBinding observerBinding = new ObserverBinding(observer);
        Channel channel = settings.channel;
        // Projects-API descriptors are cached on StyleEnums and locked on that class; the reply is
        // parsed as a Tag2.
        MethodDescriptor descriptor = StyleEnums.createResourceAccessPetitionMethod;
        if (descriptor == null) {
          synchronized (StyleEnums.class) {
            descriptor = StyleEnums.createResourceAccessPetitionMethod;
            if (descriptor == null) {
              MethodDescriptorBuilder methodBuilder = MethodDescriptor.newBuilder();
              methodBuilder.type = MethodType.UNARY;
              methodBuilder.fullMethodName = MethodDescriptor.generateFullMethodName("google.internal.gallery.projects.v2.GalleryProjectsApi", "CreateResourceAccessPetition");
              methodBuilder.setSampledToLocalTracing();
              methodBuilder.requestMarshaller = ProtoUtils2.marshaller(PreviewHolder.DEFAULT_INSTANCE);
              methodBuilder.responseMarshaller = ProtoUtils2.marshaller(Tag2.DEFAULT_INSTANCE);
              descriptor = methodBuilder.build();
              StyleEnums.createResourceAccessPetitionMethod = descriptor;
            }
          }
        }
        ApiCalls.asyncUnaryCall(channel.newCall(descriptor, settings.callOptions), request, observerBinding);
        return;
      }
      // DeleteFile: the argument becomes the DesignIdRequest value and the reply is a Document;
      // RequestMapper reaches this branch through the boolean[][] constructor.
      case 11: {
        DesignsService service = this.service;
        String name = this.argument;
        name.getClass();
        MessageBuilder builder = DesignIdRequest.DEFAULT_INSTANCE.createBuilder();
        if (builder.isBuilt) {
          builder.copyOnWrite();
          builder.isBuilt = false;
        }
        DesignIdRequest message = (DesignIdRequest) builder.instance;
        name.getClass();
        message.value = name;
        DesignIdRequest request = (DesignIdRequest) builder.build();
        ApiContext apiContext = service.apiClient;
        ObserverBinding observerBinding = new ObserverBinding(observer);
        Channel channel = apiContext.channel;
        MethodDescriptor descriptor = MethodDescriptors.deleteFileMethod;
        if (descriptor == null) {
          synchronized (MethodDescriptors.class) {
            descriptor = MethodDescriptors.deleteFileMethod;
            if (descriptor == null) {
              MethodDescriptorBuilder methodBuilder = MethodDescriptor.newBuilder();
              methodBuilder.type = MethodType.UNARY;
              methodBuilder.fullMethodName = MethodDescriptor.generateFullMethodName("google.internal.gallery.designs.v2.GalleryDesignsApi", "DeleteFile");
              methodBuilder.setSampledToLocalTracing();
              methodBuilder.requestMarshaller = ProtoUtils2.marshaller(DesignIdRequest.DEFAULT_INSTANCE);
              methodBuilder.responseMarshaller = ProtoUtils2.marshaller(Document.DEFAULT_INSTANCE);
              descriptor = methodBuilder.build();
              MethodDescriptors.deleteFileMethod = descriptor;
            }
          }
        }
        ApiCalls.asyncUnaryCall(channel.newCall(descriptor, apiContext.callOptions), request, observerBinding);
        return;
      }
      // LookupByLegacyName: the argument is stored as the TitleMessage value without a null check,
      // and the reply is parsed as a PageRequest.
      case 12: {
        DesignsService service = this.service;
        String name = this.argument;
        ApiContext apiContext = service.apiClient;
        MessageBuilder builder = TitleMessage.DEFAULT_INSTANCE.createBuilder();
        if (builder.isBuilt) {
          builder.copyOnWrite();
          builder.isBuilt = false;
        }
        ((TitleMessage) builder.instance).value = name;
        TitleMessage request = (TitleMessage) builder.build();
        ObserverBinding observerBinding = new ObserverBinding(observer);
        Channel channel = apiContext.channel;
        MethodDescriptor descriptor = MethodDescriptors.lookupByLegacyNameMethod;
        if (descriptor == null) {
          synchronized (MethodDescriptors.class) {
            descriptor = MethodDescriptors.lookupByLegacyNameMethod;
            if (descriptor == null) {
              MethodDescriptorBuilder methodBuilder = MethodDescriptor.newBuilder();
              methodBuilder.type = MethodType.UNARY;
              methodBuilder.fullMethodName = MethodDescriptor.generateFullMethodName("google.internal.gallery.designs.v2.GalleryDesignsApi", "LookupByLegacyName");
              methodBuilder.setSampledToLocalTracing();
              methodBuilder.requestMarshaller = ProtoUtils2.marshaller(TitleMessage.DEFAULT_INSTANCE);
              methodBuilder.responseMarshaller = ProtoUtils2.marshaller(PageRequest.DEFAULT_INSTANCE);
              descriptor = methodBuilder.build();
              MethodDescriptors.lookupByLegacyNameMethod = descriptor;
            }
          }
        }
        ApiCalls.asyncUnaryCall(channel.newCall(descriptor, apiContext.callOptions), request, observerBinding);
        return;
      }
      // ListFlows: the argument becomes the request's label and number is set to 1 on every call;
      // the reply is a ListItemsResponse.
      case 13: {
        DesignsService service = this.service;
        String name = this.argument;
        name.getClass();
        ActivityUtils.checkArgument(true, "A page size must be greater than zero");
        ApiContext apiContext = service.apiClient;
        MessageBuilder builder = VersionMessage.DEFAULT_INSTANCE.createBuilder();
        if (builder.isBuilt) {
          builder.copyOnWrite();
          builder.isBuilt = false;
        }
        VersionMessage message = (VersionMessage) builder.instance;
        name.getClass();
        message.label = name;
        message.number = 1;
        VersionMessage request = (VersionMessage) builder.build();
        ObserverBinding observerBinding = new ObserverBinding(observer);
        Channel channel = apiContext.channel;
        MethodDescriptor descriptor = MethodDescriptors.listFlowsMethod;
        if (descriptor == null) {
          synchronized (MethodDescriptors.class) {
            descriptor = MethodDescriptors.listFlowsMethod;
            if (descriptor == null) {
              MethodDescriptorBuilder methodBuilder = MethodDescriptor.newBuilder();
              methodBuilder.type = MethodType.UNARY;
              methodBuilder.fullMethodName = MethodDescriptor.generateFullMethodName("google.internal.gallery.designs.v2.GalleryDesignsApi", "ListFlows");
              methodBuilder.setSampledToLocalTracing();
              methodBuilder.requestMarshaller = ProtoUtils2.marshaller(VersionMessage.DEFAULT_INSTANCE);
              methodBuilder.responseMarshaller = ProtoUtils2.marshaller(ListItemsResponse.DEFAULT_INSTANCE);
              descriptor = methodBuilder.build();
              MethodDescriptors.listFlowsMethod = descriptor;
            }
          }
        }
        ApiCalls.asyncUnaryCall(channel.newCall(descriptor, apiContext.callOptions), request, observerBinding);
        return;
      }
      // A second GetFile form using the same request type as branch 3, with version set to 3 and
      // the argument assigned as fileId without a null check.
      case 14: {
        DesignsService service = this.service;
        String name = this.argument;
        GalleryDesignsStub stub = service.apiClient;
        MessageBuilder builder = GetFileRequest.DEFAULT_INSTANCE.createBuilder();
        if (builder.isBuilt) {
          builder.copyOnWrite();
          builder.isBuilt = false;
        }
        ((GetFileRequest) builder.instance).version = 3;
        ((GetFileRequest) builder.instance).fileId = name;
        stub.getFile((GetFileRequest) builder.build(), new ObserverBinding(observer));
        return;
      }
      // Each constructor sets a value from 0 to 15, so only callType 15 (the short[][][] overload)
      // lands here; it sends StartUpload with the argument as text and receives a LabelMessage.
      default: {
        DesignsService service = this.service;
        String name = this.argument;
        name.getClass();
        MessageBuilder builder = TextMessage.DEFAULT_INSTANCE.createBuilder();
        if (builder.isBuilt) {
          builder.copyOnWrite();
          builder.isBuilt = false;
        }
        TextMessage message = (TextMessage) builder.instance;
        name.getClass();
        message.value = name;
        TextMessage request = (TextMessage) builder.build();
        ApiContext apiContext = service.apiClient;
        ObserverBinding observerBinding = new ObserverBinding(observer);
        Channel channel = apiContext.channel;
        MethodDescriptor descriptor = MethodDescriptors.startUploadMethod;
        if (descriptor == null) {
          synchronized (MethodDescriptors.class) {
            descriptor = MethodDescriptors.startUploadMethod;
            if (descriptor == null) {
              MethodDescriptorBuilder methodBuilder = MethodDescriptor.newBuilder();
              methodBuilder.type = MethodType.UNARY;
              methodBuilder.fullMethodName = MethodDescriptor.generateFullMethodName("google.internal.gallery.designs.v2.GalleryDesignsApi", "StartUpload");
              methodBuilder.setSampledToLocalTracing();
              methodBuilder.requestMarshaller = ProtoUtils2.marshaller(TextMessage.DEFAULT_INSTANCE);
              methodBuilder.responseMarshaller = ProtoUtils2.marshaller(LabelMessage.DEFAULT_INSTANCE);
              descriptor = methodBuilder.build();
              MethodDescriptors.startUploadMethod = descriptor;
            }
          }
        }
        ApiCalls.asyncUnaryCall(channel.newCall(descriptor, apiContext.callOptions), request, observerBinding);
        return;
      }
    }
  }

  /**
   * No marker selects callType 0, GetCollection. The other overloads differ only in the marker's
   * static type, which picks the call; callers pass a cast null, e.g. (boolean[][]) null selects
   * 11, DeleteFile.
   */
  public GalleryApiCall(DesignsService service, String argument) {
    this.callType = 0;
    this.service = service;
    this.argument = argument;
  }

  /**
   * byte[] marker: callType 1, DeleteCollection.
   */
  public GalleryApiCall(DesignsService service, String argument, byte[] marker) {
    this.callType = 1;
    this.service = service;
    this.argument = argument;
  }

  /**
   * char[] marker: callType 2, GetVersion.
   */
  public GalleryApiCall(DesignsService service, String argument, char[] marker) {
    this.callType = 2;
    this.service = service;
    this.argument = argument;
  }

  /**
   * float[] marker: callType 6, DeleteComment; the numbers do not follow the order the overloads
   * are declared in.
   */
  public GalleryApiCall(DesignsService service, String argument, float[] marker) {
    this.callType = 6;
    this.service = service;
    this.argument = argument;
  }

  /**
   * int[] marker: callType 4, ListComments.
   */
  public GalleryApiCall(DesignsService service, String argument, int[] marker) {
    this.callType = 4;
    this.service = service;
    this.argument = argument;
  }

  /**
   * short[] marker: callType 3, GetFile with only fileId set.
   */
  public GalleryApiCall(DesignsService service, String argument, short[] marker) {
    this.callType = 3;
    this.service = service;
    this.argument = argument;
  }

  /**
   * boolean[] marker: callType 5, ListReplies.
   */
  public GalleryApiCall(DesignsService service, String argument, boolean[] marker) {
    this.callType = 5;
    this.service = service;
    this.argument = argument;
  }

  /**
   * byte[][] marker: callType 7, ResolveComment.
   */
  public GalleryApiCall(DesignsService service, String argument, byte[][] marker) {
    this.callType = 7;
    this.service = service;
    this.argument = argument;
  }

  /**
   * char[][] marker: callType 8, ReopenComment.
   */
  public GalleryApiCall(DesignsService service, String argument, char[][] marker) {
    this.callType = 8;
    this.service = service;
    this.argument = argument;
  }

  /**
   * float[][] marker: callType 12, LookupByLegacyName.
   */
  public GalleryApiCall(DesignsService service, String argument, float[][] marker) {
    this.callType = 12;
    this.service = service;
    this.argument = argument;
  }

  /**
   * int[][] marker: callType 10, CreateResourceAccessPetition on the settings context.
   */
  public GalleryApiCall(DesignsService service, String argument, int[][] marker) {
    this.callType = 10;
    this.service = service;
    this.argument = argument;
  }

  /**
   * short[][] marker: callType 9, DeleteReply.
   */
  public GalleryApiCall(DesignsService service, String argument, short[][] marker) {
    this.callType = 9;
    this.service = service;
    this.argument = argument;
  }

  /**
   * boolean[][] marker: callType 11, DeleteFile.
   */
  public GalleryApiCall(DesignsService service, String argument, boolean[][] marker) {
    this.callType = 11;
    this.service = service;
    this.argument = argument;
  }

  /**
   * byte[][][] marker: callType 13, ListFlows.
   */
  public GalleryApiCall(DesignsService service, String argument, byte[][][] marker) {
    this.callType = 13;
    this.service = service;
    this.argument = argument;
  }

  /**
   * char[][][] marker: callType 14, GetFile with version 3.
   */
  public GalleryApiCall(DesignsService service, String argument, char[][][] marker) {
    this.callType = 14;
    this.service = service;
    this.argument = argument;
  }

  /**
   * short[][][] marker: callType 15, which has no case of its own and runs the default StartUpload
   * branch.
   */
  public GalleryApiCall(DesignsService service, String argument, short[][][] marker) {
    this.callType = 15;
    this.service = service;
    this.argument = argument;
  }
}
