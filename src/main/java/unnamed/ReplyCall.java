/*
 * Sends either an UpdateReply or a CreateReply unary call over the service's store connection,
 * each carrying a Connection whose targetName is the formatted content. Kind 0 builds a
 * ReplyUpdateRequest with the reply's sourceName set to replyId and a field mask of "content",
 * then returns. Any other kind leaves the switch and builds a CreateReplyRequest whose parent is
 * replyId and whose reply has weight 1. Each path keeps its own method descriptor in ProtoEnums
 * and passes the resulting Connection to the callback through an ObserverBinding.
 */
package unnamed;

public final class ReplyCall implements ImageTask {

	@Override
	public final void execute(Callback callback) {
		final DesignsService designsService;
		final String replyId;
		final String content;
		switch (this.kind) {
			case 0: {
				designsService=service;
				replyId=this.replyId;
				content=this.content;
				// getClass() throws NullPointerException on a null replyId before anything is
				// sent; content gets no such check and goes straight to TextFormatter.format.
				replyId.getClass();
				final ApiContext stub=designsService.store;
				final MessageBuilder requestBuilder=ReplyUpdateRequest.DEFAULT_INSTANCE.m();
				final MessageBuilder replyBuilder=Connection.DEFAULT_INSTANCE.m();
				if (replyBuilder.c) {
					replyBuilder.i();
					replyBuilder.c=false;
				}
				final Connection reply=(Connection)replyBuilder.b;
				replyId.getClass();
				reply.sourceName=replyId;
				// Formatting happens before the send, so the reply holds the formatted text rather
				// than the raw content.
				final String text=TextFormatter.format(content);
				if (replyBuilder.c) {
					replyBuilder.i();
					replyBuilder.c=false;
				}
				final Connection replyWithText=(Connection)replyBuilder.b;
				text.getClass();
				replyWithText.targetName=text;
				if (requestBuilder.c) {
					requestBuilder.i();
					requestBuilder.c=false;
				}
				final ReplyUpdateRequest request=(ReplyUpdateRequest)requestBuilder.b;
				final Connection builtReply=(Connection)replyBuilder.o();
				builtReply.getClass();
				request.reply=builtReply;
				final MessageBuilder maskBuilder=FieldMask.DEFAULT_INSTANCE.m();
				// Only the "content" path is listed, so under field-mask update semantics the
				// server is asked to change the reply's content and leave its other fields alone.
				maskBuilder.P("content");
				if (requestBuilder.c) {
					requestBuilder.i();
					requestBuilder.c=false;
				}
				final ReplyUpdateRequest maskedRequest=(ReplyUpdateRequest)requestBuilder.b;
				final FieldMask updateMask=(FieldMask)maskBuilder.o();
				updateMask.getClass();
				maskedRequest.updateMask=updateMask;
				final ReplyUpdateRequest builtRequest=(ReplyUpdateRequest)requestBuilder.o();
				final ObserverBinding<Connection> observerBinding=new ObserverBinding<>(callback);
				final Channel channel=stub.channel;
				MethodDescriptor methodDescriptor=ProtoEnums.UPDATE_REPLY;
				// The descriptor is built at most once under the ProtoEnums lock; it is assigned
				// to UPDATE_REPLY and read back in the same expression.
				if (methodDescriptor==null) {
					synchronized (ProtoEnums.class) {
						methodDescriptor=ProtoEnums.UPDATE_REPLY;
						if (methodDescriptor==null) {
							final MethodDescriptorBuilder methodDescriptorBuilder=MethodDescriptor.newBuilder();
							methodDescriptorBuilder.type=MethodType.UNARY;
							methodDescriptorBuilder.fullMethodName=MethodDescriptor.generateFullMethodName("google.internal.gallery.comments.v2.GalleryCommentsApi","UpdateReply");
							methodDescriptorBuilder.setSampledToLocalTracing();
							methodDescriptorBuilder.requestMarshaller=ProtoUtils2.marshaller(ReplyUpdateRequest.DEFAULT_INSTANCE);
							methodDescriptorBuilder.responseMarshaller=ProtoUtils2.marshaller(Connection.DEFAULT_INSTANCE);
							methodDescriptor=(ProtoEnums.UPDATE_REPLY=methodDescriptorBuilder.build());
						}
					}
				}
				ApiCalls.asyncUnaryCall(channel.newCall(methodDescriptor, stub.callOptions),builtRequest,observerBinding);
				// Returning here keeps the update path from running into the create code after the
				// switch.
				return;
			}
			default: {
				// Kind 1, like any value other than 0, only loads the fields here and breaks out
				// to the create request below.
				designsService=service;
				replyId=this.replyId;
				content=this.content;
				replyId.getClass();
				break;
			}
		}
		final ApiContext stub=designsService.store;
		final MessageBuilder requestBuilder=CreateReplyRequest.DEFAULT_INSTANCE.m();
		if (requestBuilder.c) {
			requestBuilder.i();
			requestBuilder.c=false;
		}
		final CreateReplyRequest request=(CreateReplyRequest)requestBuilder.b;
		replyId.getClass();
		// Here replyId names the parent the new reply is created under, whereas the update path
		// puts it into the reply's sourceName.
		request.parent=replyId;
		final MessageBuilder replyBuilder=Connection.DEFAULT_INSTANCE.m();
		final String text=TextFormatter.format(content);
		if (replyBuilder.c) {
			replyBuilder.i();
			replyBuilder.c=false;
		}
		final Connection reply=(Connection)replyBuilder.b;
		text.getClass();
		reply.targetName=text;
		// The update path never sets weight; only new replies are sent with weight 1.
		reply.weight=1;
		if (requestBuilder.c) {
			requestBuilder.i();
			requestBuilder.c=false;
		}
		final CreateReplyRequest requestWithReply=(CreateReplyRequest)requestBuilder.b;
		final Connection builtReply=(Connection)replyBuilder.o();
		builtReply.getClass();
		requestWithReply.reply=builtReply;
		final CreateReplyRequest builtRequest=(CreateReplyRequest)requestBuilder.o();
		final ObserverBinding<Connection> observerBinding=new ObserverBinding<>(callback);
		final Channel channel=stub.channel;
		MethodDescriptor methodDescriptor=ProtoEnums.CREATE_REPLY;
		// Uses the same double-checked caching as the update path, stored in
		// ProtoEnums.CREATE_REPLY.
		if (methodDescriptor==null) {
			synchronized (ProtoEnums.class) {
				methodDescriptor=ProtoEnums.CREATE_REPLY;
				if (methodDescriptor==null) {
					final MethodDescriptorBuilder descriptorBuilder=MethodDescriptor.newBuilder();
					descriptorBuilder.type=MethodType.UNARY;
					descriptorBuilder.fullMethodName=MethodDescriptor.generateFullMethodName("google.internal.gallery.comments.v2.GalleryCommentsApi","CreateReply");
					descriptorBuilder.setSampledToLocalTracing();
					descriptorBuilder.requestMarshaller=ProtoUtils2.marshaller(CreateReplyRequest.DEFAULT_INSTANCE);
					descriptorBuilder.responseMarshaller=ProtoUtils2.marshaller(Connection.DEFAULT_INSTANCE);
					methodDescriptor=descriptorBuilder.build();
					ProtoEnums.CREATE_REPLY=methodDescriptor;
				}
			}
		}
		ApiCalls.asyncUnaryCall(channel.newCall(methodDescriptor, stub.callOptions),builtRequest,observerBinding);
	}

	// 0 updates an existing reply, 1 creates a new one.
	private final int kind;
	private final String content;
	private final String replyId;
	private final DesignsService service;

	/**
	 * The three-argument form sets kind 0, the update path.
	 */
	public ReplyCall(final DesignsService service,final String replyId,final String content) {
		this.kind=0;
		this.service=service;
		this.replyId=replyId;
		this.content=content;
	}

	/**
	 * Any byte[] argument, including null, selects kind 1; only its type matters.
	 */
	public ReplyCall(final DesignsService service,final String replyId,final String content, final byte[] variant) {
		this.kind=1;
		this.service=service;
		this.replyId=replyId;
		this.content=content;
	}
}
