/*
 * Creates a comment through a unary CreateComment call on the service's store connection. execute
 * copies the given Sheet into a fresh one, setting label to commentId and notes to the formatted
 * notes. It carries over insets and extra only when the source has them, then wraps the new Sheet
 * in a CreateCommentRequest. The created Sheet reaches the callback through an ObserverBinding
 * once the asynchronous call completes, and the descriptor is built once and kept in
 * ProtoEnums.CREATE_COMMENT.
 */
package unnamed;

public final class CreateCommentCall implements ImageTask {

	@Override
	public final void execute(Callback callback) {
		final DesignsService designsService=this.service;
		final String commentId=this.commentId;
		final Sheet source=this.comment;
		commentId.getClass();
		source.getClass();
		final MessageBuilder commentBuilder=Sheet.DEFAULT_INSTANCE.m();
		// In these call classes the c/i() guard comes before every direct write through b, so any
		// new field write belongs after it.
		if (commentBuilder.c) {
			commentBuilder.i();
			commentBuilder.c=false;
		}
		final Sheet commentMessage=(Sheet)commentBuilder.b;
		commentId.getClass();
		commentMessage.label=commentId;
		// The stored content is the formatted text, not source.notes as given.
		final String text=TextFormatter.format(source.notes);
		if (commentBuilder.c) {
			commentBuilder.i();
			commentBuilder.c=false;
		}
		final Sheet draftComment=(Sheet)commentBuilder.b;
		text.getClass();
		draftComment.notes=text;
		final Insets annotation=source.insets;
		// When the source's insets or extra is null, that field of the new comment is simply never
		// assigned, rather than being set to null.
		if (annotation!=null) {
			draftComment.insets=annotation;
		}
		final Vector attachment=source.extra;
		if (attachment!=null) {
			draftComment.extra=attachment;
		}
		final ApiContext stub=designsService.store;
		final MessageBuilder requestBuilder=CreateCommentRequest.DEFAULT_INSTANCE.m();
		if (requestBuilder.c) {
			requestBuilder.i();
			requestBuilder.c=false;
		}
		final CreateCommentRequest request=(CreateCommentRequest)requestBuilder.b;
		final Sheet builtComment=(Sheet)commentBuilder.o();
		builtComment.getClass();
		request.comment=builtComment;
		final CreateCommentRequest builtRequest=(CreateCommentRequest)requestBuilder.o();
		final ObserverBinding<Sheet> observerBinding=new ObserverBinding<Sheet>(callback);
		final Channel channel=stub.channel;
		MethodDescriptor methodDescriptor=ProtoEnums.CREATE_COMMENT;
		// The descriptor is checked again under the ProtoEnums class lock, so concurrent first
		// calls store only one descriptor.
		if (methodDescriptor==null) {
			synchronized (ProtoEnums.class) {
				methodDescriptor=ProtoEnums.CREATE_COMMENT;
				if (methodDescriptor==null) {
					final MethodDescriptorBuilder descriptorBuilder=MethodDescriptor.newBuilder();
					descriptorBuilder.type=MethodType.UNARY;
					descriptorBuilder.fullMethodName=MethodDescriptor.generateFullMethodName("google.internal.gallery.comments.v2.GalleryCommentsApi","CreateComment");
					descriptorBuilder.setSampledToLocalTracing();
					descriptorBuilder.requestMarshaller=ProtoUtils2.marshaller(CreateCommentRequest.DEFAULT_INSTANCE);
					descriptorBuilder.responseMarshaller=ProtoUtils2.marshaller(Sheet.DEFAULT_INSTANCE);
					methodDescriptor=descriptorBuilder.build();
					ProtoEnums.CREATE_COMMENT=methodDescriptor;
				}
			}
		}
		ApiCalls.asyncUnaryCall(channel.newCall(methodDescriptor, stub.callOptions),builtRequest,observerBinding);
	}

	private final DesignsService service;
	private final String commentId;
	private final Sheet comment;

	public CreateCommentCall(final DesignsService service,final String commentId,final Sheet comment) {
		this.service=service;
		this.commentId=commentId;
		this.comment=comment;
	}
}
